package app.di;

import auth.LoginActivityInjector;
import auth.SignupActivityInjector;
import checkout.CheckoutActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import esim.EsimDetailsActivityInjector;
import esim.EsimInstallActivityInjector;
import esim.EsimListActivityInjector;
import language.LanguageActivityInjector;
import main.MainActivityInjector;
import main.SplashActivityInjector;
import plans.CountryPlansActivityInjector;
import plans.GlobalPlansActivityInjector;
import plans.PlanDetailsActivityInjector;
import plans.PlansActivityInjector;
import plans.RegionPlansActivityInjector;
import plans.TopupActivityInjector;
import profile.ProfileActivityInjector;
import settings.SettingsActivityInjector;
import support.SupportActivityInjector;
import web.WebViewActivityInjector;

/**
 * One object serves as the injector for every listed activity and as the view-model factory entry
 * point. Callers reach dependencies through the two public final fields. Both are set once in the
 * constructor and are not checked for null.
 */
public final class SingletonComponentWrapper implements MainActivityInjector, SplashActivityInjector, LoginActivityInjector,
        SignupActivityInjector, CheckoutActivityInjector, EsimDetailsActivityInjector, EsimInstallActivityInjector,
        EsimListActivityInjector, LanguageActivityInjector, PlansActivityInjector, PlanDetailsActivityInjector,
        CountryPlansActivityInjector, RegionPlansActivityInjector, GlobalPlansActivityInjector, TopupActivityInjector,
        ProfileActivityInjector, SettingsActivityInjector, SupportActivityInjector, WebViewActivityInjector,
        DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public final ViewModelComponent activityComponent;

    public SingletonComponentWrapper(SingletonComponent singletonComponent, ViewModelComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
