package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import viewbinding.RootBinding;

/**
 * Layout whose root is the ScrollView itself; getRoot returns it.
 */
public final class ScrollViewBinding implements RootBinding {
    public final ScrollView scrollView;

    public ScrollViewBinding(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
