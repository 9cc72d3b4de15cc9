/*
 * Inflates fragment_device_compatibility into a ConstraintLayout root and binds its success image,
 * circular progress indicator and estimated-time label. Each child is required and is looked up in
 * turn. The first one that is absent ends the search, and a NullPointerException names its id, so
 * a partly matching layout never yields a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

public final class LoadingIndicatorBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView image;

  public final CircularProgressIndicator progress;

  public final TextView label;

  public LoadingIndicatorBinding(ConstraintLayout root, ImageView image,
      CircularProgressIndicator progress, TextView label) {
    this.root = root;
    this.image = image;
    this.progress = progress;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates fragment_device_compatibility.xml, in the pattern of the generated view bindings.
   */
  public static LoadingIndicatorBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_device_compatibility, null, false);
    // Holds whichever id was tried last, which is the one that returned null when control leaves
    // the block.
    int id;
    missingId: {
      // Lookups run image, then progress, then label; for example, if both the image and the label
      // are missing, only success_image is reported.
      ImageView image = ViewBindings.findChildViewById(rootView, id = R.id.success_image);
      if (image == null) {
        break missingId;
      }
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id = R.id.progress_bar);
      if (progress == null) {
        break missingId;
      }
      TextView label = ViewBindings.findChildViewById(rootView, id = R.id.estimated_time);
      if (label == null) {
        break missingId;
      }
      return new LoadingIndicatorBinding((ConstraintLayout) rootView, image, progress, label);
    }
    // The full resource name of the failed id is built from the inflated view's resources and
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
