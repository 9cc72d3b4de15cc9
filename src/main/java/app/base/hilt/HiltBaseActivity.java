/*
 * Abstract activity base that gives each subclass a Hilt activity component and a Hilt-aware
 * view-model factory. The constructor registers a context-available listener, generatedComponent
 * builds its component manager on the first call and reuses it afterwards, and
 * getDefaultViewModelProviderFactory wraps the platform default factory in Hilt's activity
 * factory.
 */
package app.base.hilt;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;
import app.weldebex.InjectionContextListener;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a manager written inside the lock is seen by threads that read it on the
     * first, unlocked check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available to the activity.
        addOnContextAvailableListener(new InjectionContextListener(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
