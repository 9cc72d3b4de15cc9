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
     * The hashCode arithmetic of the Epoxy models: ((((a * m1 + b1) * m2 + b2) * m3 + b3) * m4 + b4) * m5.
     */
    public static int combine(int a, int m1, int b1, int m2, int b2, int m3, int b3, int m4, int b4, int m5) {
        return ((((a * m1 + b1) * m2 + b2) * m3 + b3) * m4 + b4) * m5;
    }

    /**
     * The same arithmetic as combine, under the name other models call.
     */
    public static int combineHash(int a, int m1, int b1, int m2, int b2, int m3, int b3, int m4, int b4, int m5) {
        return combine(a, m1, b1, m2, b2, m3, b3, m4, b4, m5);
    }
}
