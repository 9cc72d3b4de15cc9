package app.pipeline;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import app.di.ProviderFactory;
import app.di.SingletonComponent;

/**
 * Helpers that R8 outlined from several classes.
 */
public final class AppendHelper {
    private AppendHelper() {
    }

    /**
     * A provider that builds the singleton graph's entry providerId once and then returns the
     * same object.
     */
    public static Provider cachedProvider(SingletonComponent component, int providerId) {
        return DoubleCheck.provider(new ProviderFactory(component, providerId));
    }
}
