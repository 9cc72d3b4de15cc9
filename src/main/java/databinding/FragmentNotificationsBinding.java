/*
 * Inflates the notifications screen and binds its one Epoxy list; inflate fails with a
 * NullPointerException naming rv_notifications when the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of fragment_notifications.xml, written in the pattern of the generated bindings beside it.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  public final LinearLayout root;

  public final EpoxyRecyclerView rvNotifications;

  public FragmentNotificationsBinding(LinearLayout root, EpoxyRecyclerView rvNotifications) {
    this.root = root;
    this.rvNotifications = rvNotifications;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller gets a detached root.
    View rootView = inflater.inflate(R.layout.fragment_notifications, null, false);
    // Kept in a local so the same id feeds both the lookup and the resource name in the message.
    int id = R.id.rv_notifications;
    EpoxyRecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
    if (rvNotifications == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout for this cast to pass.
    return new FragmentNotificationsBinding((LinearLayout) rootView, rvNotifications);
  }
}
