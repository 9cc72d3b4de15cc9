package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.RootBinding;

/**
 * Holder for the main activity layout: toolbar, bottom navigation, title and fragment container.
 */
public final class MainActivityBinding implements RootBinding {
    public final ConstraintLayout root;
    public final ImageView profileButton;
    public final BottomNavigationView bottomNav;
    public final TextView titleText;
    public final ImageView notificationButton;
    public final FrameLayout fragmentContainer;
    public final MaterialToolbar toolbar;

    /**
     * profileButton and notificationButton share a type, so swapping them compiles without error.
     */
    public MainActivityBinding(ConstraintLayout root, ImageView profileButton, BottomNavigationView bottomNav, TextView titleText, ImageView notificationButton, FrameLayout fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.profileButton = profileButton;
        this.bottomNav = bottomNav;
        this.titleText = titleText;
        this.notificationButton = notificationButton;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
