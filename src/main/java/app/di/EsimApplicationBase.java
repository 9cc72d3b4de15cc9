/*
 * Creates the app-wide dependency graph on demand and injects the preferences store into the
 * application when onCreate runs.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import repository.PrefsStore;
import com.miveza.esimcarrierapp.EsimApp;

public abstract class EsimApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The supplier builds a SingletonComponent around this application's context, and it does so
     * only when the manager first asks for a component.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager((ComponentSupplier) () -> new SingletonComponent(new ApplicationContextModule(this)));

    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag limits injection to one pass, and the cast requires the running application to
        // be an EsimApp. Injection happens before super.onCreate, so a subclass that calls super
        // first finds prefsStore already set.
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) generatedComponent();
            ((EsimApp) this).prefsStore = (PrefsStore) ((SingletonComponent) injector).prefsStore.get();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
