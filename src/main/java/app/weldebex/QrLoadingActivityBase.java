package app.weldebex;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;

import factories.ViewModelFactoryProvider;

import components.GeneratedComponentHolder;

/**
 * Hilt base for QrLoadingActivity. Injection waits for the context-available callback registered
 * in the constructor.
 */
public abstract class QrLoadingActivityBase extends BaseActivity implements GeneratedComponentHolder {
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public QrLoadingActivityBase() {
        // Registered in the constructor so the listener is in place before any context is
        // attached.
        addOnContextAvailableListener(new InjectionContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field means no caller sees a half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
