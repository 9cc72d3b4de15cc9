/*
 * Runs the one-time injection step for a wallet activity once its context is available: it fetches
 * the activity component and reads the prefsStore provider from it.
 */
package app.wallet.ui;

import android.content.Context;

import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ViewModelComponent;

import repository.PrefsStore;

public final class MyWalletActivityContextListener implements OnContextAvailableListener {
  public final MyWalletHiltActivity host;

  public MyWalletActivityContextListener(MyWalletActivity activity) {
    // Stored as the Hilt base type, so the listener can read that class's injected flag and
    // generated component.
    host = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    MyWalletHiltActivity hiltActivity = host;
    // The activity's injected flag keeps this block to a single run even if the listener fires
    // again.
    if (!hiltActivity.injected) {
      hiltActivity.injected = true;
      MyWalletActivityComponent component =
              ((MyWalletActivityComponent) hiltActivity.generatedComponent());
      MyWalletActivity activity = (MyWalletActivity) hiltActivity;
      // The component cast to ViewModelComponent must expose appModule, or the cast throws
      // ClassCastException.
      PrefsStore prefsStore =
              (PrefsStore) ((ViewModelComponent) component).appModule.prefsStore.get();
    }
  }
}
