/*
 * Abstract base activity that gives its subclasses a lazily built Hilt ActivityComponentManager
 * and a Hilt-aware default ViewModel factory. The constructor registers an
 * InjectionContextListener to run once a context is available. An injected flag starts out false.
 */
package pipeline;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.weldebex.InjectionContextListener;

public abstract class HiltComponentActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltComponentActivity() {
        componentLock = new Object();
        injected = false;
        addOnContextAvailableListener(new InjectionContextListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means concurrent callers create at most one
        // manager.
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
        // The superclass factory is passed in as the delegate that Hilt wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
