/*
 * Abstract binding with three loosely typed slots. One constructor stores a TextView as label; the
 * other takes the root first and leaves all three slots null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public Object value;
    public Object hint;
    public Object label;

    public BaseTextBinding(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

    public BaseTextBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
