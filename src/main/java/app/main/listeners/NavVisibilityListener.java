/*
 * Sets which parts of MainActivity's chrome (bottom navigation, toolbar, toolbar content,
 * notifications area and login button) are shown after each navigation change. Which parts appear
 * depends on the destination id, and on the two main tabs also on the view model's current login
 * state.
 */
package app.main.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity;

public final class NavVisibilityListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    // Shows or hides the main screen's bars and buttons for each destination.
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        MainActivity activity = this.activity;
        // Cases that don't set flNotifications or btnLogin, namely the cash-back, refer-and-earn
        // and profile cases, leave those views as the previous destination left them.
        switch (destination.getId()) {
            // Both destinations hide the bottom navigation, the toolbar and the toolbar content
            // entirely.
            case R.id.cashBackFragment:
            case R.id.referAndEarnFragment:
                activity.getBinding().bottomNav.setVisibility(View.GONE);
                activity.getBinding().toolbar.setVisibility(View.GONE);
                activity.getBinding().toolbarContent.setVisibility(View.GONE);
                break;
            case R.id.data_plans:
            case R.id.my_esim:
                {
                    activity.getBinding().bottomNav.setVisibility(View.VISIBLE);
                    activity.getBinding().toolbar.setVisibility(View.VISIBLE);
                    View view = activity.getBinding().flNotifications;
                    // 0 is View.VISIBLE and 8 is View.GONE, so notifications show only when logged
                    // in. isLoggedIn's value must be non-null or the unboxing throws.
                    view.setVisibility(((Boolean) activity.getViewModel().isLoggedIn().getValue()).booleanValue() ? 0 : 8);
                    View loginButton = activity.getBinding().btnLogin;
                    // The login button uses the negated value, so exactly one of it and the
                    // notifications area is visible. For example, a logged-out user sees the
                    // button and not notifications.
                    loginButton.setVisibility(!((Boolean) activity.getViewModel().isLoggedIn().getValue()).booleanValue() ? 0 : 8);
                    activity.getBinding().toolbarContent.setVisibility(View.VISIBLE);
                    break;
                }
            // Profile keeps the bottom navigation but hides the toolbar and its content.
            case R.id.profile:
                activity.getBinding().bottomNav.setVisibility(View.VISIBLE);
                activity.getBinding().toolbar.setVisibility(View.GONE);
                activity.getBinding().toolbarContent.setVisibility(View.GONE);
                break;
            // Any other destination shows the toolbar alone. This is the only branch that also
            // hides notifications and the login button without checking the login state.
            default:
                activity.getBinding().toolbar.setVisibility(View.VISIBLE);
                activity.getBinding().bottomNav.setVisibility(View.GONE);
                activity.getBinding().flNotifications.setVisibility(View.GONE);
                activity.getBinding().btnLogin.setVisibility(View.GONE);
                activity.getBinding().toolbarContent.setVisibility(View.GONE);
                break;
        }
    }
}
