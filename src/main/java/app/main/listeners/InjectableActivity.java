/*
 * Base activity that wires Hilt injection into MainActivity. The constructor registers a
 * MainActivityInjector. That injector runs when a context becomes available, and it uses the
 * injected flag and generatedComponent, which lazily builds one ActivityComponentManager. View
 * models get their factory from Hilt's activity factory.
 */
package app.main.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;
import com.miveza.esimcarrierapp.ui.pages.main.MainActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * The field is volatile so the double-checked creation below publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * MainActivityInjector reads this flag, so injection runs only on the first context-available
     * callback.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public InjectableActivity() {
        // The cast requires every concrete subclass to be a MainActivity; any other subclass fails
        // at construction.
        addOnContextAvailableListener(new MainActivityInjector((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists. The second one, taken under
        // the lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default one from the superclass.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
