/*
 * Binds the wallet screen: a back image, a SettingsView, several static views, and a balance text
 * filled from the nullable Float balance variable. setVariable with id 53 stores the balance and
 * sets bit 1, while invalidateAll sets bit 2. executeBindings formats the balance into the
 * currency_symbol string whenever either bit is set, and writes an empty string when there is no
 * formatted text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.utils.SettingsView;

import kotlin.jvm.internal.Intrinsics;

public final class WalletBinding extends SettingsBinding {
  /**
   * Slot 1, the balance text, is absent from this map and is found through its binding tag; slot 0
   * is the root, and 8 slots cover 0 to 7.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * The only mapped child this class keeps, apart from the back image and the settings view held
   * by the base.
   */
  public final TextView balanceText;

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.iv_back, 2);
    VIEW_IDS.put(R.id.tv_title, 3);
    VIEW_IDS.put(R.id.cl_my_wallet, 4);
    VIEW_IDS.put(R.id.iv_my_wallet, 5);
    VIEW_IDS.put(R.id.tv_available_balance, 6);
    VIEW_IDS.put(R.id.sv_my_wallet, 7);
  }

  public WalletBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
  }

  private WalletBinding(View root, Object[] bindings) {
    super(null, root, (ImageView) bindings[2], (SettingsView) bindings[7]);
    // Type checks of the mapped views; the base binding keeps no reference to them.
    ConstraintLayout walletLayout = (ConstraintLayout) bindings[4];
    ImageView walletImage = (ImageView) bindings[5];
    TextView availableBalanceLabel = (TextView) bindings[6];
    TextView titleText = (TextView) bindings[3];

    ((ConstraintLayout) bindings[0]).setTag(null);
    // Its binding tag is cleared after mapping, like the root's.
    this.balanceText = (TextView) bindings[1];
    this.balanceText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The snapshot and reset happen under the lock, so a setVariable that runs during the pass
        // sets fresh bits for the next pass and is not lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.Float balance = this.balance;
    java.lang.String formattedBalance = null;

    // Mask 0x3 covers the balance bit (1) and the full bit (2); for example, after setVariable
    // alone the flags are 1, and 1 & 3 is nonzero, so the text updates.
    if ((dirtyFlags & 0x3L) != 0) {
            // balance may be null here; it is passed unchanged as the format argument of the
            // currency_symbol resource.
            formattedBalance = this.balanceText.getResources().getString(R.string.currency_symbol, balance);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        Intrinsics.checkNotNull(this.balanceText, "<this>");
        java.lang.CharSequence tvTextAndroidStringEmpty = formattedBalance;
        // Substitutes an empty string when no formatted text exists, so setText never receives
        // null.
        if (formattedBalance == null) {
            tvTextAndroidStringEmpty = "";
        }
        this.balanceText.setText(tvTextAndroidStringEmpty);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean returnValueForgeBalance = true;
    // Only variable id 53 is handled: it stores the balance and sets bit 1, and any other id
    // returns false to report it was not consumed.
    if (53 == variableId) {
      this.balance = (java.lang.Float) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies property observers of this binding before scheduling the rebind that refreshes
      // the text.
      notifyPropertyChanged(53);
      requestRebind();
    } else {
      returnValueForgeBalance = false;
    }
    return returnValueForgeBalance;
  }
}
