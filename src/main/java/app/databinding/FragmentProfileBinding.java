/*
 * Holds the profile screen's button, avatar image and settings view, with an enabled flag and the
 * user info response as variables for a subclass to bind; the constructor passes 0 as the
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.miveza.esimcarrierapp.data.remote.model.responses.UserInfoResponse;
import com.miveza.esimcarrierapp.utils.SettingsView;

public abstract class FragmentProfileBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public final ImageView avatarImage;
    public final SettingsView settingsView;
    public Boolean enabled;
    public UserInfoResponse userInfo;

    public FragmentProfileBinding(Object obj, View view, Button button, ImageView imageView, SettingsView settingsView) {
        super(obj, view, 0);
        this.actionButton = button;
        this.avatarImage = imageView;
        this.settingsView = settingsView;
    }
}
