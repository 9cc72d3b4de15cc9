/*
 * Activity base that gives MyWalletActivity a lazily built Hilt activity component and a
 * Hilt-aware view-model factory. Its constructor registers the listener that performs injection
 * once a context exists, so the two classes share the injected flag and the generated component.
 */
package app.wallet.ui;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MyWalletHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public MyWalletHiltActivity() {
        // Because of this cast, any subclass other than MyWalletActivity fails with
        // ClassCastException during construction.
        addOnContextAvailableListener(new MyWalletActivityContextListener((MyWalletActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field skips the lock once it is set, and the inner
        // check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's default factory so that view models are created through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
