/*
 * Supplies Hilt's view-model factory with one provider per view model class. The constructor
 * creates fifteen ViewModelSwitcher instances, each given the shared singleton graph, this
 * component and a fixed id from 0 to 14, and getHiltViewModelMap pairs each switcher with the
 * class it builds. When a switcher runs, it calls back into this component for a new
 * ContextHolder, ApiRepository or AffiliationUseCase. These helpers build those objects from the
 * graph's ApiService and application context.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

public final class AppComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
    /**
     * Shared graph that the helpers below read and that every switcher receives; it is fixed at
     * construction.
     */
    public final SingletonComponent appGraph;
    /**
     * Each provider field is the value stored under one view model class in the map, and its id
     * selects the matching case in ViewModelSwitcher.get.
     */
    public ViewModelSwitcher baseFragmentViewModelProvider;
    public ViewModelSwitcher baseViewModelProvider;
    public ViewModelSwitcher weldeBexViewModelProvider;
    public ViewModelSwitcher deviceCompatibilityViewModelProvider;
    public ViewModelSwitcher languageViewModelProvider;
    public ViewModelSwitcher mainViewModelProvider;
    public ViewModelSwitcher myWalletViewModelProvider;
    public ViewModelSwitcher myeSIMViewModelProvider;
    public ViewModelSwitcher notificationsViewModelProvider;
    public ViewModelSwitcher onBoardingViewModelProvider;
    public ViewModelSwitcher otpViewModelProvider;
    public ViewModelSwitcher profileViewModelProvider;
    public ViewModelSwitcher rewardHistoryViewModelProvider;
    public ViewModelSwitcher signInViewModelProvider;
    public ViewModelSwitcher splashViewModelProvider;

    /**
     * Passing this before the constructor ends works because the switchers only store the
     * reference and use it later, in get. The ids are the contract: mainViewModelProvider gets 5
     * and case 5 builds MainViewModel. If an id and its map key disagreed, a request for one class
     * would return a view model of another.
     */
    public AppComponent(SingletonComponent appGraph, RetainedComponentManager retainedComponentManager) {
        this.appGraph = appGraph;
        this.baseFragmentViewModelProvider = new ViewModelSwitcher(appGraph, this, 0);
        this.baseViewModelProvider = new ViewModelSwitcher(appGraph, this, 1);
        this.weldeBexViewModelProvider = new ViewModelSwitcher(appGraph, this, 2);
        this.deviceCompatibilityViewModelProvider = new ViewModelSwitcher(appGraph, this, 3);
        this.languageViewModelProvider = new ViewModelSwitcher(appGraph, this, 4);
        this.mainViewModelProvider = new ViewModelSwitcher(appGraph, this, 5);
        this.myWalletViewModelProvider = new ViewModelSwitcher(appGraph, this, 6);
        this.myeSIMViewModelProvider = new ViewModelSwitcher(appGraph, this, 7);
        this.notificationsViewModelProvider = new ViewModelSwitcher(appGraph, this, 8);
        this.onBoardingViewModelProvider = new ViewModelSwitcher(appGraph, this, 9);
        this.otpViewModelProvider = new ViewModelSwitcher(appGraph, this, 10);
        this.profileViewModelProvider = new ViewModelSwitcher(appGraph, this, 11);
        this.rewardHistoryViewModelProvider = new ViewModelSwitcher(appGraph, this, 12);
        this.signInViewModelProvider = new ViewModelSwitcher(appGraph, this, 13);
        this.splashViewModelProvider = new ViewModelSwitcher(appGraph, this, 14);
    }

    /**
     * Static and given the component explicitly so ViewModelSwitcher can call it with its stored
     * component. Each call wraps the graph's ApiService in a new AffiliationRepository and a new
     * AffiliationUseCase, so no two view models share one.
     */
    public static com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase createAffiliationUseCase(AppComponent component) {
        return new com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase(new app.affiliation.AffiliationRepository((com.miveza.esimcarrierapp.data.remote.ApiService) component.appGraph.appApi.get()));
    }

    /**
     * Creates a new ApiRepository over the graph's ApiService on every call; five switcher cases
     * use it, and each gets its own instance.
     */
    public final app.flow.ApiRepository createBundleRepository() {
        return new app.flow.ApiRepository((com.miveza.esimcarrierapp.data.remote.ApiService) this.appGraph.appApi.get());
    }

    /**
     * Reads the application context from the graph's ApplicationContextModule, fails if it is
     * null, and wraps it in a new ContextHolder on each call; every switcher case assigns the
     * result to the view model's resourceProvider.
     */
    public final app.core.ContextHolder provideResourceProvider() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appGraph.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return new app.core.ContextHolder(context);
    }

    /**
     * The view models by class, for HiltViewModelFactory.
     */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A new map is filled on each call with fifteen entries, one per switcher field. The
        // factory looks up the requested class here, so a view model class missing from this map
        // is not built by this component.
        java.util.Map map = new java.util.HashMap();
        map.put(com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel.class, baseFragmentViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.core.BaseViewModel.class, baseViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel.class, weldeBexViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility.DeviceCompatibilityViewModel.class, deviceCompatibilityViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel.class, languageViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.MainViewModel.class, mainViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletViewModel.class, myWalletViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.myesim.MyeSIMViewModel.class, myeSIMViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.notifications.NotificationsViewModel.class, notificationsViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingViewModel.class, onBoardingViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpViewModel.class, otpViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel.class, profileViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.RewardHistoryViewModel.class, rewardHistoryViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel.class, signInViewModelProvider);
        map.put(com.miveza.esimcarrierapp.ui.pages.onboarding.splash.SplashViewModel.class, splashViewModelProvider);
        return map;
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // An empty map means none of these view models takes assisted arguments; all of them are
        // built through the plain providers above.
        return java.util.Collections.emptyMap();
    }
}
