/*
 * Inflates the payment choice sheet and finds its close icon and its two option containers, credit
 * card and wallet. The labeled block stops at the first missing view, and the code after it throws
 * a NullPointerException naming that id.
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
 * View binding of bottom_sheet_choose_payment_method.xml, written in the pattern of the generated bindings beside it.
 */
public final class BottomSheetChoosePaymentMethodBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivClose;

  public final FrameLayout flCreditCard;

  public final FrameLayout flWallet;

  public BottomSheetChoosePaymentMethodBinding(ConstraintLayout root, ImageView ivClose, FrameLayout flCreditCard, FrameLayout flWallet) {
    this.root = root;
    this.ivClose = ivClose;
    this.flCreditCard = flCreditCard;
    this.flWallet = flWallet;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static BottomSheetChoosePaymentMethodBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_choose_payment_method, null, false);
    int id;
    // id records which lookup is in progress, so a break leaves the last id that was tried.
    missingId: {
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      FrameLayout flCreditCard = ViewBindings.findChildViewById(rootView, id = R.id.fl_credit_card);
      if (flCreditCard == null) {
        break missingId;
      }
      FrameLayout flWallet = ViewBindings.findChildViewById(rootView, id = R.id.fl_wallet);
      if (flWallet == null) {
        break missingId;
      }
      // Reached only when all three views exist; the root must be a ConstraintLayout, or the cast
      // throws.
      return new BottomSheetChoosePaymentMethodBinding((ConstraintLayout) rootView, ivClose, flCreditCard, flWallet);
    }
    // For example, if fl_wallet is absent, its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
