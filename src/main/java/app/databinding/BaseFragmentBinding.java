/*
 * Minimal abstract data binding that holds only its root view and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentBinding extends ViewDataBinding {
    public BaseFragmentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
