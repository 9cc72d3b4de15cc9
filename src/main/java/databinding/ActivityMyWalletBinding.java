package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.miveza.esimcarrierapp.R;

/**
 * View binding of activity_my_wallet.xml, written in the pattern of the generated bindings beside it.
 * The root is the wallet's navigation host itself.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  public final FragmentContainerView root;

  public final FragmentContainerView walletNavHost;

  public ActivityMyWalletBinding(FragmentContainerView root, FragmentContainerView walletNavHost) {
    this.root = root;
    this.walletNavHost = walletNavHost;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityMyWalletBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_my_wallet, null, false);
    FragmentContainerView walletNavHost = (FragmentContainerView) rootView;
    return new ActivityMyWalletBinding(walletNavHost, walletNavHost);
  }
}
