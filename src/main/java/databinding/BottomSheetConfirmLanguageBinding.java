/*
 * Inflates the confirm-language bottom sheet and keeps typed references to its root and four child
 * views. inflate looks the children up in layout order and builds the binding only when every one
 * is found. The first missing child stops the lookup and is named in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of bottom_sheet_confirm_language.xml, written in the pattern of the generated bindings beside it.
 */
public final class BottomSheetConfirmLanguageBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivClose;

  public final TextView tvText;

  public final Button btnYes;

  public final TextView tvNo;

  public BottomSheetConfirmLanguageBinding(ConstraintLayout root, ImageView ivClose, TextView tvText, Button btnYes,
      TextView tvNo) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvText = tvText;
    this.btnYes = btnYes;
    this.tvNo = tvNo;
  }

  /**
   * Declared as ConstraintLayout, narrower than ViewBinding's View, so callers need no cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return root;
  }

  public static BottomSheetConfirmLanguageBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_confirm_language, null, false);
    int id;
    // Each lookup stores its id before searching, so after a break id names the missing view:
    // without tv_no, id is R.id.tv_no when control leaves the block.
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      TextView tvText = ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }
      Button btnYes = ViewBindings.findChildViewById(rootView, id = R.id.btn_yes);
      if (btnYes == null) {
        break missingId;
      }
      TextView tvNo = ViewBindings.findChildViewById(rootView, id = R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BottomSheetConfirmLanguageBinding((ConstraintLayout) rootView, ivClose, tvText, btnYes, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
