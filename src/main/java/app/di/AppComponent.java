package app.di;

import android.content.Context;

/**
 * A per-scope component that holds one ViewModelSwitcher per view model and the factory methods
 * those switchers call back into.
 */
public final class AppComponent implements jn.g_2, ln.a {
    public final SingletonComponentImpl appGraph;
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
     * Each provider's switchId must equal the case label that builds the matching view model.
     * Swapping two numbers here silently swaps the view models returned.
     */
    public AppComponent(SingletonComponentImpl appGraph, RetainedComponentManager retainedComponentManager) {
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
     * This is static and takes the component explicitly. It returns a new use case and a new
     * AffiliationRepository on every call.
     */
    public static com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase createAffiliationUseCase(AppComponent component) {
        return new com.miveza.esimcarrierapp.domain.use_case.affiliation.AffiliationUseCase(new app.affiliation.AffiliationRepository((com.miveza.esimcarrierapp.data.remote.ApiService) component.appGraph.checkBoxHandler.get()));
    }

    /**
     * Creates a new ApiRepository on each call, so callers never share one.
     */
    public final app.flow.ApiRepository createBundleRepository() {
        return new app.flow.ApiRepository((com.miveza.esimcarrierapp.data.remote.ApiService) this.appGraph.checkBoxHandler.get());
    }

    /**
     * Wraps the application context from applicationContextModule in a new ContextHolder on every
     * call.
     */
    public final app.core.ContextHolder provideResourceProvider() {
        Context context = appGraph.applicationContextModule.context;
        e8.j_2.g(context);
        return new app.core.ContextHolder(context);
    }
}
