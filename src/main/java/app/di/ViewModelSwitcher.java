/*
 * Builds a view model on demand. The id fixed at construction picks one of fifteen cases in get.
 * Each case constructs its view model with newly made use cases over the graph's repositories,
 * DAOs and services, then assigns the base prefStore and resourceProvider fields. AppComponent
 * creates one switcher per id and stores it in its view model map, so the id and that map key must
 * name the same class. Helpers on the stored AppComponent supply the per-call ApiRepository,
 * AffiliationUseCase and ContextHolder; everything else comes from the singleton graph's
 * providers.
 */
package app.di;

import com.miveza.esimcarrierapp.data.remote.ApiService;
import app.esim.data.BundlesDao;
import app.esim.data.ESimDao;
import database.DeviceLanguageDao;
import app.esim.data.LanguageDao;
import app.language.LanguageRepository;
import com.google.android.play.core.integrity.IntegrityManager;
import repository.BundlesRepository;
import repository.PrefsStore;
import repository.ProfileRepository;
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository;
import com.miveza.esimcarrierapp.domain.use_case.FetchCashbackAndRewardsHistoryUseCase;
import com.miveza.esimcarrierapp.domain.use_case.GetNotificationsCountUseCase;
import com.miveza.esimcarrierapp.domain.use_case.RedeemVoucherUseCase;
import com.miveza.esimcarrierapp.domain.use_case.SaveFCMTokenUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.BuyBundleUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.CancelPaymentUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.CheckExistingBundleUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchBundleDetailsUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchBundlesByRegionUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchBundlesUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.FetchTransactionHistoryUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetBundleConsumptionUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetHistoryLogDetailsLimitedUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetHistoryLogDetailsUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.GetNonceUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.RedeemPromoCodeUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.SearchBundlesUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.TopUpRelatedBundleUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.TransactionHistoryUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.UsageNotificationUseCase;
import com.miveza.esimcarrierapp.domain.use_case.bundles.UserBundleUseCase;
import com.miveza.esimcarrierapp.domain.use_case.language.InfoUserUseCase;
import com.miveza.esimcarrierapp.domain.use_case.language.LanguageUseCase;
import com.miveza.esimcarrierapp.domain.use_case.registration.DeleteAccountUseCase;
import com.miveza.esimcarrierapp.domain.use_case.registration.LoginUseCase;
import com.miveza.esimcarrierapp.domain.use_case.registration.LogoutUseCase;
import com.miveza.esimcarrierapp.domain.use_case.registration.TemporaryLoginUseCase;
import com.miveza.esimcarrierapp.domain.use_case.usernotification.GetUserInfoUseCase;
import com.miveza.esimcarrierapp.domain.use_case.usernotification.UpdateUserInfoUseCase;
import com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel;
import com.miveza.esimcarrierapp.ui.core.BaseViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.MainViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.myesim.MyeSIMViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.notifications.NotificationsViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletViewModel;
import com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.RewardHistoryViewModel;
import com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingViewModel;
import com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility.DeviceCompatibilityViewModel;
import com.miveza.esimcarrierapp.ui.pages.onboarding.splash.SplashViewModel;
import com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpViewModel;
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel;
import com.miveza.esimcarrierapp.utils.AnalyticsUtils;

// Builds the view model selected by switchId and injects its prefStore and resourceProvider.
public final class ViewModelSwitcher implements dagger.internal.Provider {
    /**
     * The graph that supplies shared dependencies to every view model: repositories, DAOs,
     * PrefStore, managers and the ApiService that the network repositories wrap.
     */
    public final SingletonComponent appComponent;
    /**
     * The component that owns this switcher. get calls its helpers, so each built view model
     * receives a new ContextHolder and, where its case asks for one, a new ApiRepository or
     * AffiliationUseCase.
     */
    public final AppComponent viewModelComponent;
    /**
     * Valid only from 0 to 14, matching the ids that AppComponent assigns; any other value makes
     * get throw.
     */
    public final int switchId;

    /**
     * Only stores its arguments and builds nothing until get is called, which lets AppComponent
     * pass itself while it is still constructing.
     */
    public ViewModelSwitcher(SingletonComponent appComponent, AppComponent viewModelComponent, int switchId) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.switchId = switchId;
    }

    /**
     * Every call constructs a new view model and new use cases, and nothing is cached in this
     * class. Provider results come back as Object and are cast to the parameter types, so a
     * provider returning another type fails with ClassCastException during this call. Arguments
     * are evaluated left to right, so the graph providers are asked in the order written.
     */
    @Override
    public final Object get() {
        // Example: AppComponent maps SignInViewModel to the switcher with id 13, so a request for
        // that class lands in case 13 and returns a new SignInViewModel.
        switch (switchId) {
            // No-argument view models such as this one receive their dependencies only through the
            // two base fields.
            case 0: {
                // com.miveza.esimcarrierapp.ui.core.BaseFragmentViewModel

                BaseViewModel model = new BaseFragmentViewModel(
                );
                // These fields are assigned after the constructor returns, so a view model's
                // constructor and initializers run before these assignments and cannot rely on
                // them. The same two assignments close every case.
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                // Each view model gets its own ContextHolder, built around the application
                // context.
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // BaseViewModel is instantiated directly here, so it is a concrete class. Every case
            // declares its result as BaseViewModel, which is what lets the two base fields be set
            // the same way in each case.
            case 1: {
                // com.miveza.esimcarrierapp.ui.core.BaseViewModel

                BaseViewModel model = new BaseViewModel(
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // WeldeBexViewModel takes twenty arguments in constructor order, so reordering its
            // parameters means reordering this list. PrefStore is passed here and set again on the
            // field below, each time from a separate prefStore.get() call.
            case 2: {
                // com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexViewModel

                BaseViewModel model = new WeldeBexViewModel(
                    new FetchBundlesUseCase(
                        (BundlesRepository) appComponent.appRepository.get(),
                        (BundlesDao) appComponent.databaseDao.get(),
                        (PrefsStore) appComponent.prefsStore.get()
                    )
                    ,
                    new SearchBundlesUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new FetchBundlesByRegionUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new FetchBundleDetailsUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new TemporaryLoginUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                    ,
                    new BuyBundleUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new GetHistoryLogDetailsLimitedUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new GetHistoryLogDetailsUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new CheckExistingBundleUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new RedeemPromoCodeUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new CancelPaymentUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new UsageNotificationUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new TransactionHistoryUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    (PrefsStore) appComponent.prefsStore.get()
                    ,
                    AppComponent.createAffiliationUseCase(viewModelComponent)
                    ,
                    viewModelComponent.createBundleRepository()
                    ,
                    new GetNonceUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    (IntegrityManager) appComponent.adManager.get()
                    ,
                    (AnalyticsUtils) appComponent.prefsManager.get()
                    ,
                    new UserBundleUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    (ESimDao) appComponent.eSimDao.get()
                );
                // Fourteen of WeldeBexViewModel's use cases wrap appRepository, and
                // FetchBundlesUseCase also takes databaseDao and the store. TemporaryLoginUseCase
                // instead wraps remoteRepository. The affiliation use case and the ApiRepository
                // come from the owning component rather than the graph. The IntegrityManager is
                // read from the adManager provider and AnalyticsUtils from prefsManager.
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // Another no-argument view model, whose dependencies arrive only through the base
            // fields.
            case 3: {
                // com.miveza.esimcarrierapp.ui.pages.onboarding.devicecompatibility.DeviceCompatibilityViewModel

                BaseViewModel model = new DeviceCompatibilityViewModel(
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // Each language use case gets its own LanguageRepository, and both wrap the
            // ApiService from the graph. The two use cases therefore share no repository
            // instance.
            case 4: {
                // com.miveza.esimcarrierapp.ui.pages.main.profile.language.LanguageViewModel

                BaseViewModel model = new LanguageViewModel(
                    new LanguageUseCase(
                        new LanguageRepository((ApiService) appComponent.appApi.get())
                    )
                    ,
                    new InfoUserUseCase(
                        new LanguageRepository((ApiService) appComponent.appApi.get())
                    )
                    ,
                    (LanguageDao) appComponent.languageDao.get()
                    ,
                    (DeviceLanguageDao) appComponent.subscriptionDao.get()
                    ,
                    new UpdateUserInfoUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                    ,
                    new com.miveza.esimcarrierapp.domain.use_case.bundles.UserBundleUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    (ESimDao) appComponent.eSimDao.get()
                );
                // LanguageViewModel reads two DAOs: languageDao cast to LanguageDao and
                // subscriptionDao cast to DeviceLanguageDao. Its user-info update goes through
                // remoteRepository and its bundle lookup through appRepository, and the ESimDao is
                // passed last.
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // MainViewModel gets the preferences store three times: as a constructor argument,
            // inside SaveFCMTokenUseCase and on the base field, each time from a separate
            // prefsStore.get call. Both user info and notification count use remoteRepository,
            // while the token use case pairs planRepository with the store.
            case 5: {
                // com.miveza.esimcarrierapp.ui.pages.main.MainViewModel

                BaseViewModel model = new MainViewModel(
                    (PrefsStore) appComponent.prefsStore.get()
                    ,
                    new GetUserInfoUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                    ,
                    new GetNotificationsCountUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                    ,
                    new SaveFCMTokenUseCase(
                        (ProfileRepository) appComponent.planRepository.get()
                        ,
                        (PrefsStore) appComponent.prefsStore.get()
                    )
                    ,
                    AppComponent.createAffiliationUseCase(viewModelComponent)
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // MyWalletViewModel redeems vouchers through a new ApiRepository from the owning
            // component. Its GetUserInfoUseCase is a separate instance from the one MainViewModel
            // holds, because each case builds its own.
            case 6: {
                // com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.MyWalletViewModel

                BaseViewModel model = new MyWalletViewModel(
                    (PrefsStore) appComponent.prefsStore.get()
                    ,
                    new RedeemVoucherUseCase(
                        viewModelComponent.createBundleRepository()
                    )
                    ,
                    new GetUserInfoUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // MyeSIMViewModel takes the BundlesRepository itself as its first argument and then
            // five use cases, each built over a separate call to the same provider. The ESimDao
            // comes last, in constructor order.
            case 7: {
                // com.miveza.esimcarrierapp.ui.pages.main.myesim.MyeSIMViewModel

                BaseViewModel model = new MyeSIMViewModel(
                    (BundlesRepository) appComponent.appRepository.get()
                    ,
                    new FetchTransactionHistoryUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new TopUpRelatedBundleUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new GetBundleConsumptionUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new GetHistoryLogDetailsUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    new UserBundleUseCase(
                        (BundlesRepository) appComponent.appRepository.get()
                    )
                    ,
                    (ESimDao) appComponent.eSimDao.get()
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // This is the only case built on a RegistrationRepository, created per call from the
            // ApiService.
            case 8: {
                // com.miveza.esimcarrierapp.ui.pages.main.notifications.NotificationsViewModel

                BaseViewModel model = new NotificationsViewModel(
                    new RegistrationRepository(
                        (ApiService) appComponent.appApi.get()
                    )
                );
                // Apart from this repository argument, NotificationsViewModel receives the store
                // and resource holder only through the base fields.
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // OnBoardingViewModel receives the store both as an argument and on the base field. It
            // also receives an AffiliationUseCase built by AppComponent's static helper from this
            // switcher's component.
            case 9: {
                // com.miveza.esimcarrierapp.ui.pages.onboarding.OnBoardingViewModel

                BaseViewModel model = new OnBoardingViewModel(
                    (PrefsStore) appComponent.prefsStore.get()
                    ,
                    AppComponent.createAffiliationUseCase(viewModelComponent)
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // OtpViewModel's token-saving use case is built from the same two providers as
            // MainViewModel's, but as a separate instance. OTP verification goes through
            // remoteRepository, and AnalyticsUtils comes from the prefsManager provider.
            case 10: {
                // com.miveza.esimcarrierapp.ui.pages.registration.otp.OtpViewModel

                BaseViewModel model = new OtpViewModel(
                    new com.miveza.esimcarrierapp.domain.use_case.registration.VerifyOtpUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                    ,
                    new com.miveza.esimcarrierapp.domain.use_case.SaveFCMTokenUseCase(
                        (ProfileRepository) appComponent.planRepository.get()
                        ,
                        (PrefsStore) appComponent.prefsStore.get()
                    )
                    ,
                    (AnalyticsUtils) appComponent.prefsManager.get()
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // ProfileViewModel pairs a new ApiRepository with delete-account and logout use cases.
            // Both of those receive planRepository and the store, each from its own provider call.
            case 11: {
                // com.miveza.esimcarrierapp.ui.pages.main.profile.ProfileViewModel

                BaseViewModel model = new ProfileViewModel(
                    viewModelComponent.createBundleRepository()
                    ,
                    new DeleteAccountUseCase(
                        (ProfileRepository) appComponent.planRepository.get()
                        ,
                        (PrefsStore) appComponent.prefsStore.get()
                    )
                    ,
                    new LogoutUseCase(
                        (ProfileRepository) appComponent.planRepository.get()
                        ,
                        (PrefsStore) appComponent.prefsStore.get()
                    )
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // RewardHistoryViewModel's only constructor dependency is a cashback and rewards
            // history use case over a new ApiRepository.
            case 12: {
                // com.miveza.esimcarrierapp.ui.pages.main.profile.mywallet.RewardHistoryViewModel

                BaseViewModel model = new RewardHistoryViewModel(
                    new FetchCashbackAndRewardsHistoryUseCase(
                        viewModelComponent.createBundleRepository()
                    )
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // SignInViewModel logs in through remoteRepository and also gets its own new
            // ApiRepository.
            case 13: {
                // com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel

                BaseViewModel model = new SignInViewModel(
                    new LoginUseCase(
                        (RegistrationRepository) appComponent.remoteRepository.get()
                    )
                    ,
                    viewModelComponent.createBundleRepository()
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // SplashViewModel has no constructor arguments, so the base fields carry everything it
            // receives.
            case 14: {
                // com.miveza.esimcarrierapp.ui.pages.onboarding.splash.SplashViewModel

                BaseViewModel model = new SplashViewModel(
                );
                model.prefStore = (PrefsStore) appComponent.prefsStore.get();
                model.resourceProvider = viewModelComponent.provideResourceProvider();
                return model;
            }

            // Reached only for an id outside 0 to 14. For example, a switcher built with 15 throws
            // AssertionError(15) on its first get instead of returning a value.
            default:
                throw new AssertionError(switchId);
        }
    }
}
