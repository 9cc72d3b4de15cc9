package app.di;

import android.app.Application;

import app.language.LanguageRepository;
import app.repository.PrefStore;
import com.miveza.esimcarrierapp.EsimApp;

public abstract class EsimApplicationBase extends Application implements ln.b_2 {
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new LanguageRepository((Object) this));

    public boolean injected = false;

    /**
     * The injected flag makes injection run only once, and prefStore is set before
     * super.onCreate(). The cast requires the concrete application to be EsimApp.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppInjector injector = (AppInjector) e();
            ((EsimApp) this).prefStore = (PrefStore) ((SingletonComponentImpl) injector).prefStore.get();
        }
        super.onCreate();
    }

    @Override
    public final Object e() {
        return componentManager.e();
    }
}
