/*
 * Hilt-style base for the top-up activity. Its constructor registers an InjectionContextListener
 * in mode 1, which reaches that listener's default branch. That branch builds the component
 * through generatedComponent and stores an AnalyticsUtils on the activity.
 */
package app.weldebex;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TopUpActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * The listener sets this so injection runs only once per activity instance.
     */
    public boolean injected = false;

    public TopUpActivityBase() {
        // It is registered in the constructor so it is in place before the activity context
        // becomes available.
        addOnContextAvailableListener(new InjectionContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check under the lock stops two threads from each creating a manager.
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
        // The default factory is wrapped in Hilt's activity factory so Hilt can supply view
        // models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
