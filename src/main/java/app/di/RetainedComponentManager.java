package app.di;

import caching.ProviderUtils;
import markers.ComponentMarker;
import providers.ValueProvider;
import retained.RetainedComponent;

/**
 * Holds the app-level component and one provider for the view-model factory, created in the
 * constructor.
 */
public final class RetainedComponentManager implements RetainedComponent,
        dagger.hilt.android.internal.managers.a,
        dagger.hilt.android.internal.managers.e_2,
        ComponentMarker {
    public final SingletonComponent appModule;
    public final RetainedComponentManager selfComponent = this;
    public ValueProvider objectProvider;

    public RetainedComponentManager(SingletonComponent appModule) {
        this.appModule = appModule;
        // The ObjectFactory is wrapped through ProviderUtils.cached rather than used directly.
        // objectProvider is public and non-final, so it can be replaced after construction.
        this.objectProvider = ProviderUtils.cached(new ObjectFactory());
    }
}
