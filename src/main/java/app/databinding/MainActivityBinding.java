/*
 * View binding for the main activity. inflate loads the layout and passes the root plus eleven
 * child views to the constructor, which stores them unchanged. The views are found with
 * findViewById and passed by position, so the order of the calls must match the constructor's
 * parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miveza.esimcarrierapp.R;

public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView profileButton;
    public final BottomNavigationView bottomNav;
    public final TextView titleText;
    public final ImageView notificationButton;
    public final FrameLayout fragmentContainer;
    public final MaterialToolbar toolbar;
    public final View toolbarContent;
    public final MaterialButton btnLogin;
    public final FrameLayout flNotifications;
    public final View badge;
    public final FloatingActionButton fabWhatsapp;

    public MainActivityBinding(ConstraintLayout root, ImageView profileButton, BottomNavigationView bottomNav, TextView titleText, ImageView notificationButton, FrameLayout fragmentContainer, MaterialToolbar toolbar, View toolbarContent, MaterialButton btnLogin, FrameLayout flNotifications, View badge, FloatingActionButton fabWhatsapp) {
        this.root = root;
        this.profileButton = profileButton;
        this.bottomNav = bottomNav;
        this.titleText = titleText;
        this.notificationButton = notificationButton;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.toolbarContent = toolbarContent;
        this.btnLogin = btnLogin;
        this.flNotifications = flNotifications;
        this.badge = badge;
        this.fabWhatsapp = fabWhatsapp;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout params are ignored until the view is
        // attached somewhere.
        View rootView = inflater.inflate(R.layout.activity_main, null, false);
        // findViewById returns null for an id that is absent from the layout, and nothing checks
        // the result here, so any field but root can be null. Note the mapping: main_nav_host
        // fills fragmentContainer, iv_notification fills notificationButton and tv_title fills
        // titleText. The cast requires the layout root to be a ConstraintLayout.
        return new MainActivityBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.profile_button),
                rootView.findViewById(R.id.bottom_nav), rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.iv_notification), rootView.findViewById(R.id.main_nav_host),
                rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.toolbar_content),
                rootView.findViewById(R.id.btn_login), rootView.findViewById(R.id.fl_notifications),
                rootView.findViewById(R.id.badge), rootView.findViewById(R.id.fab_whatsapp));
    }
}
