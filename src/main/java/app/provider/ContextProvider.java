/*
 * One Provider class serves two bindings, chosen by index. Index 0 reads a Context from the
 * wrapped provider and returns the payment configuration that PaymentConfigLoader.load builds from
 * it; every other index returns the Application from the wrapped provider unchanged. get does this
 * work on each call and caches nothing.
 */
package app.provider;

import settings.ProviderModule;

import android.app.Application;
import android.content.Context;
import android.os.Parcelable;

import util.ArgChecks;

import com.stripe.android.PaymentConfiguration;

import inject.Provider;

import payments.PaymentConfigLoader;

public final class ContextProvider implements Provider {
    public final int index;
    public final ProviderModule module;
    public final Provider provider;

    public ContextProvider(ProviderModule providerModule, Provider source, int index) {
        this.index = index;
        this.module = providerModule;
        this.provider = source;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ProviderModule providerModule = this.module;
        Provider source = this.provider;
        switch (index) {
            case 0:
                Context context = (Context) source.get();
                // getClass on the module throws NullPointerException if it is null, before the
                // source value is used.
                providerModule.getClass();
                ArgChecks.checkNotNull(context, "appContext");
                Parcelable.Creator<PaymentConfiguration> creator = PaymentConfiguration.CREATOR;
                return PaymentConfigLoader.load(context);
            default:
                Application application = (Application) source.get();
                providerModule.getClass();
                ArgChecks.checkNotNull(application, "application");
                return application;
        }
    }
}
