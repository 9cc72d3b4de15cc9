/*
 * Inflates the compatibility check sheet and finds its close icon and continue button. A missing
 * view breaks out of the labeled block, and the code after it throws naming the id that was tried
 * last.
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
 * View binding of bottom_sheet_compatibility_check.xml, written in the pattern of the generated bindings beside it.
 */
public final class BottomSheetCompatibilityCheckBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivClose;

  public final MaterialButton btnContinue;

  public BottomSheetCompatibilityCheckBinding(ConstraintLayout root, ImageView ivClose, MaterialButton btnContinue) {
    this.root = root;
    this.ivClose = ivClose;
    this.btnContinue = btnContinue;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static BottomSheetCompatibilityCheckBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_compatibility_check, null, false);
    int id;
    // Leaving the block by return means success; leaving it by break means the id last assigned
    // was not found.
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id = R.id.btn_continue);
      if (btnContinue == null) {
        break missingId;
      }
      // Both views were found here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new BottomSheetCompatibilityCheckBinding((ConstraintLayout) rootView, ivClose, btnContinue);
    }
    // If iv_close is missing, btn_continue is never looked up and the message names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
