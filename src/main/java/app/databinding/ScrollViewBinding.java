/*
 * View binding whose whole layout is a ScrollView. It stores that view and returns it as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollViewBinding implements ViewBinding {
    public final ScrollView scrollView;

    public ScrollViewBinding(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
