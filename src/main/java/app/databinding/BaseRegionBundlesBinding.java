/*
 * Abstract binding for a region bundle row with a flag, a container and four text views. Besides
 * the views it carries four plain fields: the region response, the row's position, the bundle type
 * and a two-argument Kotlin function named selector. None of these is set here; the constructor
 * only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesByRegionResponse;
import com.miveza.esimcarrierapp.utils.BundleType;

import kotlin.jvm.functions.Function2;

public abstract class BaseRegionBundlesBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView flagIcon;
    public final TextView countText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView validityText;

    public BundlesByRegionResponse bundlesByRegion;

    /**
     * Boxed Integer, so the position stays null until it is assigned.
     */
    public Integer position;

    public BundleType bundleType;

    public Function2 selector;

    public BaseRegionBundlesBinding(Object _bindingComponent, View _root, ImageView flagIcon,
                                       ConstraintLayout container, TextView countText, TextView nameText,
                                       TextView priceText, TextView validityText) {
        super(_bindingComponent, _root, 0);
        this.flagIcon = flagIcon;
        this.container = container;
        this.countText = countText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.validityText = validityText;
    }
}
