/*
 * Abstract binding for the login prompt sheet that exposes its button and close icon. inflate
 * builds the concrete LoginPromptBinding from the bottom_sheet_entered_draw layout. The inflated
 * root has no parent, so the caller must attach it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.miveza.esimcarrierapp.R;

public abstract class BaseLoginPromptBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton button;
    public final ImageView closeIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseLoginPromptBinding(Object _bindingComponent, View _root, MaterialButton button, ImageView closeIcon) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.closeIcon = closeIcon;
    }

    public static BaseLoginPromptBinding inflate(LayoutInflater inflater) {
        return new LoginPromptBinding(inflater.inflate(R.layout.bottom_sheet_entered_draw, null, false));
    }
}
