package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * value and hint are never set here. label is set only by the three-argument constructor.
 */
public abstract class BaseTextBinding extends i_2 {
    public Object value;
    public Object hint;
    public Object label;

    public BaseTextBinding(Object _bindingComponent, View _root, TextView label) {
        super(0, _root, _bindingComponent);
        this.label = label;
    }

    public BaseTextBinding(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
}
