/*
 * Inflates the wallet checkout sheet and finds its balance text, checkout button and close icon by
 * id. The two Float variables keep their last value. Each setter writes its value into the
 * matching view as soon as it is called, so the text follows the latest value passed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miveza.esimcarrierapp.R;

/**
 * Binding of bottom_sheet_checkout_wallet.xml, written in the pattern of the generated bindings
 * beside it: the balanceAmount and payAmount variables are shown on the balance text and the
 * checkout button.
 */
public final class BottomSheetCheckoutWalletBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView tvBalanceAmount;

  public final MaterialButton btnCheckout;

  public final ImageView ivClose;

  /**
   * Null until setBalanceAmount runs; the getter then returns the value last passed.
   */
  private Float balanceAmount;

  private Float payAmount;

  public BottomSheetCheckoutWalletBinding(ConstraintLayout root, TextView tvBalanceAmount, MaterialButton btnCheckout, ImageView ivClose) {
    this.root = root;
    this.tvBalanceAmount = tvBalanceAmount;
    this.btnCheckout = btnCheckout;
    this.ivClose = ivClose;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final Float getBalanceAmount() {
    return balanceAmount;
  }

  public final void setBalanceAmount(Float balanceAmount) {
    this.balanceAmount = balanceAmount;
    // String concatenation prints Float as-is: 12.5f gives "<available_balance>: 12.5", 10f gives
    // "...: 10.0", and null gives "...: null".
    tvBalanceAmount.setText(root.getContext().getString(R.string.available_balance) + ": " + balanceAmount);
  }

  public final Float getPayAmount() {
    return payAmount;
  }

  public final void setPayAmount(Float payAmount) {
    this.payAmount = payAmount;
    // For 25f the button reads "<pay_with_wallet> (25.0)".
    btnCheckout.setText(root.getContext().getString(R.string.pay_with_wallet) + " (" + payAmount + ")");
  }

  public static BottomSheetCheckoutWalletBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_checkout_wallet, null, false);
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // success returns from inside it.
    missingId: {
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id = R.id.tv_balance_amount);
      if (tvBalanceAmount == null) {
        break missingId;
      }
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id = R.id.btn_checkout);
      if (btnCheckout == null) {
        break missingId;
      }
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }
      return new BottomSheetCheckoutWalletBinding((ConstraintLayout) rootView, tvBalanceAmount, btnCheckout, ivClose);
    }
    // id is always assigned here, because the block can only be left by a break that follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
