package pipeline;

import androidx.lifecycle.ViewModelProvider;

import com.miveza.esimcarrierapp.ui.core.BaseActivity;

import components.GeneratedComponentHolder;

import factories.ViewModelFactoryProvider;

import listeners.ContextAvailableListener;

public abstract class HiltComponentActivity extends BaseActivity implements GeneratedComponentHolder {

    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltComponentActivity() {
        componentLock = new Object();
        injected = false;
        // Registered in the constructor so the listener is in place before the activity gets a
        // context.
        addOnContextAvailableListener(new ContextAvailableListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // manager, and the lock makes sure only one is created when the first calls race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.create(this, super.getDefaultViewModelProviderFactory());
    }
}
