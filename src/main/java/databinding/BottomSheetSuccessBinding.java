/*
 * Inflates the success bottom sheet and keeps typed references to its root, close icon, title and
 * text. inflate checks the three children in that order and returns a binding only when all are
 * present. Otherwise the id of the first missing one, recorded in id, becomes a resource name for
 * the exception message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miveza.esimcarrierapp.R;

/**
 * View binding of bottom_sheet_success.xml, written in the pattern of the generated bindings beside it.
 */
public final class BottomSheetSuccessBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivClose;

  public final TextView tvTitle;

  public final TextView tvText;

  public BottomSheetSuccessBinding(ConstraintLayout root, ImageView ivClose, TextView tvTitle, TextView tvText) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvText = tvText;
  }

  /**
   * Returns the same ConstraintLayout as the root field, typed as View.
   */
  @Override
  public final View getRoot() {
    return root;
  }

  public static BottomSheetSuccessBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the returned root is attached to nothing.
    View rootView = inflater.inflate(R.layout.bottom_sheet_success, null, false);
    int id;
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }
      TextView tvText = ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }
      return new BottomSheetSuccessBinding((ConstraintLayout) rootView, ivClose, tvTitle, tvText);
    }
    // getResourceName gives the full name, such as com.miveza.esimcarrierapp:id/tv_title when the
    // title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
