/*
 * Holds the views of a layout with a button, an icon and a title, plus a text value, for a
 * subclass to bind; the constructor passes 0 as the observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActionBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public String textValue;

    public ActionBinding(Object obj, View view, Button button, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.actionButton = button;
        this.iconImage = imageView;
        this.titleText = textView;
    }
}
