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

    /**
     * The hash steps of the generated Epoxy models, outlined: ((((h * m1 + a1) * m2 + a2) * m3 +
     * a3) * m4 + a4) * m5, wrapping in int arithmetic.
     */
    public static int combine(int h, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return ((((h * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
