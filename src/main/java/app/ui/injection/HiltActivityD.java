/*
 * Abstract base activity that hooks into Hilt. It registers a context-available listener, builds
 * one ActivityComponentManager lazily on first use and sends default ViewModel creation through
 * Hilt's activity factory.
 */
package app.ui.injection;

import androidx.lifecycle.ViewModelProvider;

import app.weldebex.InjectionContextListener;
import dagger.hilt.internal.GeneratedComponentManager;
import com.miveza.esimcarrierapp.ui.core.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityD extends BaseActivity implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public HiltActivityD() {
        // The listener is added in the constructor so it is registered before the activity's
        // context becomes available; the 6 is passed through to InjectionContextListener as is.
        addOnContextAvailableListener(new InjectionContextListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check inside it stops two threads from each creating a manager.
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
        // The superclass default factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
