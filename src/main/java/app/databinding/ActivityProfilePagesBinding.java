/*
 * Inflates the profile pages layout and finds its back icon and three text views by id, failing at
 * once if any of them is absent. Callers then read the public final fields, or use getRoot to
 * attach the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_profile_pages.xml, written in the pattern of the generated bindings beside it.
 */
public final class ActivityProfilePagesBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivBack;

  public final TextView titleView;

  public final TextView introView;

  public final TextView contentView;

  public ActivityProfilePagesBinding(LinearLayout root, ImageView ivBack, TextView titleView, TextView introView,
      TextView contentView) {
    this.root = root;
    this.ivBack = ivBack;
    this.titleView = titleView;
    this.introView = introView;
    this.contentView = contentView;
  }

  @Override
  public final LinearLayout getRoot() {
    return root;
  }

  public static ActivityProfilePagesBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are ignored until the caller adds getRoot
    // to a container.
    View rootView = inflater.inflate(R.layout.activity_profile_pages, null, false);
    int id;
    // Every lookup assigns id first, so on a break id names the first view not found, in the order
    // iv_back, tv_title, tv_intro, tv_content.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id = R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }
      TextView titleView = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (titleView == null) {
        break missingId;
      }
      TextView introView = ViewBindings.findChildViewById(rootView, id = R.id.tv_intro);
      if (introView == null) {
        break missingId;
      }
      TextView contentView = ViewBindings.findChildViewById(rootView, id = R.id.tv_content);
      if (contentView == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityProfilePagesBinding((LinearLayout) rootView, ivBack, titleView, introView, contentView);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
