/*
 * Abstract binding for a dialog with a confirm button, a close icon, a title and a description,
 * plus a message string that starts null. The constructor only stores the views, and zero
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button confirmButton;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final TextView descriptionText;

    public String message;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseDialogBinding(Object _bindingComponent, View _root, Button confirmButton,
                                ImageView closeIcon, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
