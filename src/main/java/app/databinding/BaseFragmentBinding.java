package app.databinding;

import android.view.View;

import androidx.databinding.i_2;

/**
 * Base with no view fields. Subclasses keep their mapped views only as locals.
 */
public abstract class BaseFragmentBinding extends i_2 {
    public BaseFragmentBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
