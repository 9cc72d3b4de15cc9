/*
 * Holds one Provider per application-wide dependency and fills them all in the constructor,
 * passing this component and a case number to AppendHelper.cachedProvider. ProviderFactory cases
 * read these public fields when they build, so the fields act as the shared graph.
 * Activity-retained components are built over this component, and it answers Hilt's
 * fragment-context flag query.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.pipeline.AppendHelper;
import dagger.internal.Provider;

/**
 * Application-wide dependency graph; each provider field is backed by a ProviderFactory id. Some
 * fields yield types other than their names: prefsManager gives AnalyticsUtils, prefsHelper
 * DynamicLinkManager, appRepository ApiHolder, authRepository TokenRepository, databaseDao
 * BundlesDao, remoteRepository RegistrationRepository, adManager IntegrityManager, and planRepository
 * ApiRepository.
 */
public final class SingletonComponent implements AppInjector, FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule applicationContextModule;

    /**
     * Points to this same object. The anonymous builder in retainedComponentBuilder reads it,
     * because this inside that builder means the builder.
     */
    public final SingletonComponent self;
    public Provider eSimDatabase;
    public Provider eSimDao;
    public Provider prefsStore;
    public Provider prefsManager;
    public Provider prefsHelper;

    public Provider gson;
    public Provider languageManager;
    public Provider appInterceptor;
    public Provider plainOkHttpClient;
    public Provider plainRetrofit;
    public Provider plainAppApi;
    public Provider authRepository;
    public Provider refreshTokenUseCase;
    public Provider authenticator;
    public Provider languageDao;
    public Provider languageInterceptor;
    public Provider networkConnectionInterceptor;
    public Provider okHttpClient;
    public Provider retrofit;
    public Provider appApi;
    public Provider appRepository;
    public Provider databaseDao;
    public Provider remoteRepository;
    public Provider adManager;
    public Provider subscriptionDao;
    public Provider planRepository;

    /**
     * Every field is assigned before the constructor returns, while ProviderFactory reads fields
     * only when get runs. No provider should be asked for a value during construction, or a field
     * still unset throws NullPointerException.
     */
    public SingletonComponent(ApplicationContextModule applicationContextModule) {
        this.self = this;
        this.applicationContextModule = applicationContextModule;
        // Each number is the ProviderFactory case that builds the field's value, so a new
        // dependency needs a new case there and a matching number here. Fields are assigned with
        // dependencies before dependents, for example eSimDatabase (2), then eSimDao (1), then
        // prefsStore (0).
        eSimDatabase = AppendHelper.cachedProvider(this, 2);
        eSimDao = AppendHelper.cachedProvider(this, 1);
        prefsStore = AppendHelper.cachedProvider(this, 0);
        prefsManager = AppendHelper.cachedProvider(this, 3);
        prefsHelper = AppendHelper.cachedProvider(this, 4);
        gson = AppendHelper.cachedProvider(this, 8);
        languageManager = AppendHelper.cachedProvider(this, 11);
        appInterceptor = AppendHelper.cachedProvider(this, 10);
        // The plain chain (17, 16, 15) comes before the token path (14, 13, 12) that reads it, and
        // all of these come before okHttpClient (9).
        plainOkHttpClient = AppendHelper.cachedProvider(this, 17);
        plainRetrofit = AppendHelper.cachedProvider(this, 16);
        plainAppApi = AppendHelper.cachedProvider(this, 15);
        authRepository = AppendHelper.cachedProvider(this, 14);
        refreshTokenUseCase = AppendHelper.cachedProvider(this, 13);
        authenticator = AppendHelper.cachedProvider(this, 12);
        languageDao = AppendHelper.cachedProvider(this, 19);
        languageInterceptor = AppendHelper.cachedProvider(this, 18);
        networkConnectionInterceptor = AppendHelper.cachedProvider(this, 20);
        okHttpClient = AppendHelper.cachedProvider(this, 9);
        retrofit = AppendHelper.cachedProvider(this, 7);
        appApi = AppendHelper.cachedProvider(this, 6);
        appRepository = AppendHelper.cachedProvider(this, 5);
        databaseDao = AppendHelper.cachedProvider(this, 21);
        remoteRepository = AppendHelper.cachedProvider(this, 22);
        adManager = AppendHelper.cachedProvider(this, 23);
        subscriptionDao = AppendHelper.cachedProvider(this, 24);
        planRepository = AppendHelper.cachedProvider(this, 25);
    }

    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set gives Hilt no value for the flag, so Hilt's default behaviour applies.
        return java.util.Collections.emptySet();
    }

    /**
     * Builds the retained component of one activity over this singleton component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // Each build call makes a new RetainedComponentManager over this same singleton
                // component.
                return new RetainedComponentManager(self);
            }
        };
    }

}
