/*
 * Abstract data binding base with a back ImageView, a SettingsView and a nullable Float balance
 * variable. Its inflate factory builds the concrete WalletBinding over fragment_my_wallet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.miveza.esimcarrierapp.R;
import com.miveza.esimcarrierapp.utils.SettingsView;

public abstract class SettingsBinding extends ViewDataBinding {

  public static final int INITIAL_VALUE;

  public final ImageView back;

  public final SettingsView settings;

  /**
   * WalletBinding writes this through setVariable with id 53 and formats it into its balance text
   * on the next pass.
   */
  public Float balance;

  static {
    INITIAL_VALUE = 0;
  }

  public SettingsBinding(Object bindingComponent, View root, ImageView back,
      SettingsView settings) {
    super(bindingComponent, root, 0);
    this.back = back;
    this.settings = settings;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return new WalletBinding(inflater.inflate(R.layout.fragment_my_wallet, null, false));
  }
}
