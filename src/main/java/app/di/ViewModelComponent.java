package app.di;

import builders.ComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

/**
 * Built from the app-level SingletonComponent and a RetainedComponentManager. It is the activity
 * component, so one instance can be passed wherever the activity's injector is expected.
 */
public final class ViewModelComponent implements
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent,
        app.weldebex.QrLoadingActivityInjector, app.weldebex.TopUpActivityInjector,
        app.wallet.ui.MyWalletActivityComponent,
        GeneratedComponent {
    public final SingletonComponent appModule;
    public final RetainedComponentManager retainedManager;
    /**
     * Refers to this same instance.
     */
    public final ViewModelComponent selfComponent = this;

    public ViewModelComponent(SingletonComponent appModule, RetainedComponentManager retainedManager) {
        this.appModule = appModule;
        this.retainedManager = retainedManager;
    }

    /**
     * Builds a new name set and ComponentBuilder on every call; nothing is kept between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Entries are fully qualified class names held as strings. Renaming or moving a listed
        // class needs this list updated by hand, and the compiler will not flag it.
        // The set keeps insertion order and drops duplicates.
        java.util.Set set = new java.util.LinkedHashSet(java.util.Arrays.asList("com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel", "com.miveza.esimcarrierapp.ui.core.BaseViewModel", "com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel", "com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility.DeviceCompatibilityViewModel", "com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel", "com.miveza.esimcarrierapp.ui.pages.main.MainViewModel", "com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletViewModel", "com.miveza.esimcarrierapp.ui.pages.main.myesim.MyeSIMViewModel", "com.miveza.esimcarrierapp.ui.pages.main.notifications.NotificationsViewModel", "com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingViewModel", "com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpViewModel", "com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel", "com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.RewardHistoryViewModel", "com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel", "com.miveza.esimcarrierapp.ui.pages.onboarding.splash.SplashViewModel"));
        // Passes on the same appModule and retainedManager this component was built with, plus 0.
        ComponentBuilder builder = new ComponentBuilder(appModule, retainedManager, 0);
        java.util.Map keys = new java.util.HashMap();
        for (Object name : set) {
            keys.put(name, Boolean.TRUE);
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), builder);
    }

    /**
     * Builds the component of one fragment over this activity component.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new SingletonComponentWrapper(appModule, selfComponent);
            }
        };
    }
}
