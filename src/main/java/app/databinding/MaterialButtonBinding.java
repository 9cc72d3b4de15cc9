/*
 * Abstract data binding for a layout with a material button, an image and two text views, carrying
 * one String variable. The value is written through the abstract setText and read back with
 * getText. inflate builds the concrete PromoDialogBinding for a parentless layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.miveza.esimcarrierapp.R;

public abstract class MaterialButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_LOCAL_FIELDS;
    public final MaterialButton button;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * getText returns whatever the subclass's setText has stored here, or null before that.
     */
    protected String text;

    static {
        NO_LOCAL_FIELDS = 0;
    }

    public MaterialButtonBinding(Object obj, View view, MaterialButton materialButton, ImageView imageView2, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.button = materialButton;
        this.imageView = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public abstract void setText(String str);

    public final String getText() {
        return text;
    }

    public static MaterialButtonBinding inflate(LayoutInflater inflater) {
        return new PromoDialogBinding(inflater.inflate(R.layout.bottom_sheet_affiliation_program_reward, null, false));
    }
}
