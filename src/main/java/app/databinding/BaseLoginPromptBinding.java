package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.i_2;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the login prompt layout. It keeps only the login button and the close icon and declares
 * no variables.
 */
public abstract class BaseLoginPromptBinding extends i_2 {
    public static final int DEFAULT_VALUE;
    public final MaterialButton button;
    public final ImageView closeIcon;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseLoginPromptBinding(Object _bindingComponent, View _root, MaterialButton button, ImageView closeIcon) {
        super(0, _root, _bindingComponent);
        this.button = button;
        this.closeIcon = closeIcon;
    }
}
