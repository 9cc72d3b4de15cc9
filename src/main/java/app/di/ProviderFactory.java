/*
 * Builds one application-wide object per call to get, choosing what to build by the providerId
 * fixed at construction. Most cases read their inputs from Provider fields of the shared
 * SingletonComponent or from its application-context module, check them for null, and construct
 * the result. The cases form a graph: the Room database feeds the DAOs, and Gson plus the
 * authenticated OkHttpClient feed the main Retrofit and ApiService, which in turn feed the
 * repositories. A second, plain OkHttpClient, Retrofit and ApiService chain feeds the token
 * refresh path that the authenticated client depends on. An id with no case throws AssertionError.
 */
package app.di;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.miveza.esimcarrierapp.core.interceptors.AppInterceptor;
import com.miveza.esimcarrierapp.core.interceptors.LanguageInterceptor;
import com.miveza.esimcarrierapp.data.local.LanguageManager;
import com.miveza.esimcarrierapp.data.local.room.helpers.ESimDatabase;
import com.miveza.esimcarrierapp.data.remote.repository.PrefsStoreRepository;
import com.miveza.esimcarrierapp.data.remote.repository.RegistrationRepository;
import com.miveza.esimcarrierapp.data.remote.repository.TokenRepository;
import com.miveza.esimcarrierapp.domain.use_case.RefreshTokenUseCase;
import com.miveza.esimcarrierapp.utils.AnalyticsUtils;
import com.miveza.esimcarrierapp.utils.DynamicLinkManager;

import com.miveza.esimcarrierapp.data.remote.ApiService;
import dagger.internal.Preconditions;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.converter.gson.GsonConverterFactory;
import app.esim.data.BundlesDao;
import app.esim.data.ESimDao;
import app.esim.data.LanguageDao;
import database.DeviceLanguageDao;
import androidx.room.Room;
import com.google.gson.internal.Excluder;
import retrofit2.Retrofit;
import network.NetworkConnectionInterceptor;
import network.TokenAuthenticator;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import dagger.internal.Provider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.flow.ApiHolder;
import app.flow.ApiRepository;
import repository.AuthRepository;
import repository.PrefsStore;
import androidx.room.RoomDatabase;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ProviderFactory implements Provider {
    /**
     * Shared graph whose Provider fields the cases read when get runs. Its fields must all be
     * assigned before any get call, because reading a field that is still null throws
     * NullPointerException at its .get() call.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Selects the switch case in get. The numbers SingletonComponent hands to cachedProvider are
     * these ids, for example 2 for the database and 8 for Gson.
     */
    public final int providerId;

    public ProviderFactory(SingletonComponent singletonComponent, int providerId) {
        this.singletonComponent = singletonComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {

        switch (providerId) {
            case 0: {
                // checkNotNullFromProvides throws NullPointerException if the module yields no
                // context, so the constructor below never receives null.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                // The eSimDao field is case 1.
                ESimDao eSimDao = (ESimDao) singletonComponent.eSimDao.get();
                Intrinsics.checkNotNullParameter(eSimDao, "myESimDAO");
                // Other cases cast the prefsStore field's result, which is built here, to
                // PrefsStore. This repository has to stay assignable to that type, or those casts
                // throw ClassCastException.
                Object prefsStoreRepository = new PrefsStoreRepository(context, eSimDao);
                return prefsStoreRepository;
            }
            case 1: {
                // The DAO is taken from the database that case 2 builds, so a DAO can only be
                // produced after the Room database exists.
                ESimDatabase eSimDatabase = (ESimDatabase) singletonComponent.eSimDatabase.get();
                Intrinsics.checkNotNullParameter(eSimDatabase, "eSimDatabase");
                ESimDao eSimDao = eSimDatabase.getESimDao();
                Preconditions.checkNotNullFromProvides(eSimDao);
                return eSimDao;
            }
            case 2: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                // The name "ESIM_DATABASE" selects the on-disk database file. Changing it opens a
                // new, empty database rather than renaming the old one.
                RoomDatabase.Builder builder = Room.databaseBuilder(context, ESimDatabase.class, "ESIM_DATABASE");
                // Room normally throws IllegalStateException when a query runs on the main thread.
                // This turns that check off for every DAO taken from this database.
                builder.allowMainThreadQueries();
                // When the schema version rises with no matching Migration, Room drops and
                // recreates all tables instead of failing, so stored rows are lost.
                builder.fallbackToDestructiveMigration();
                // Downgrades get the same treatment: opening a database whose stored version is
                // higher than the code's version wipes it instead of throwing.
                builder.fallbackToDestructiveMigrationOnDowngrade();
                ESimDatabase database = (ESimDatabase) builder.build();
                return database;
            }
            case 3: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                // The prefsStore field is case 0, so the value here is the PrefsStoreRepository.
                PrefsStore prefsStore = (PrefsStore) singletonComponent.prefsStore.get();
                Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
                // The prefsManager field of SingletonComponent holds this result.
                Object analyticsUtils = new AnalyticsUtils(context, prefsStore);
                return analyticsUtils;
            }
            case 4: {
                PrefsStore prefsStore1 = (PrefsStore) singletonComponent.prefsStore.get();
                // The prefsHelper field holds this result. It is built from the preferences store
                // alone, with no context.
                Object dynamicLinkManager = new DynamicLinkManager(prefsStore1);
                return dynamicLinkManager;
            }
            case 5: {
                // The appApi field is case 6, the ApiService over the authenticated client.
                ApiService apiService = (ApiService) singletonComponent.appApi.get();
                Intrinsics.checkNotNullParameter(apiService, "appApi");
                Object apiHolder = new ApiHolder(apiService);
                return apiHolder;
            }
            case 6: {
                Retrofit retrofit = (Retrofit) singletonComponent.retrofit.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit generates an implementation of the ApiService interface at run time.
                // create throws IllegalArgumentException if ApiService is not an interface.
                Object api = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AppApi::class.java)");
                ApiService appApi = (ApiService) api;
                return appApi;
            }
            case 7: {
                Gson gson = (Gson) singletonComponent.gson.get();
                // The gson field is case 8, and the okHttpClient field is case 9 with its
                // interceptors and authenticator.
                OkHttpClient okHttpClient = (OkHttpClient) singletonComponent.okHttpClient.get();
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Retrofit consults converter factories in the order they are added, and this Gson
                // factory is added first.
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(gsonConverterFactory);
                ScalarsConverterFactory scalarConverter = ScalarsConverterFactory.create();
                retrofitBuilder.addConverterFactory(scalarConverter);
                retrofitBuilder.client(okHttpClient);
                // The base URL comes from the esim.baseUrl system property, or the localhost
                // default when the property is unset. Retrofit's baseUrl throws
                // IllegalArgumentException unless the URL path ends in a slash, so a property
                // value without the trailing slash fails at startup of this provider.
                retrofitBuilder.baseUrl(System.getProperty("esim.baseUrl", "http://localhost:8080/"));
                Retrofit retrofit = retrofitBuilder.build();
                return retrofit;
            }
            case 8: {
                // Gson instance with the default configuration
                Excluder excluder = Excluder.DEFAULT;
                LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
                FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                HashMap instanceCreators = new HashMap<>();
                ArrayList factories = new ArrayList<>();
                ArrayList hierarchyFactories = new ArrayList<>();
                ToNumberPolicy objectToNumberPolicy = ToNumberPolicy.DOUBLE;
                ToNumberPolicy numberToNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                int size = factories.size();
                int capacity = hierarchyFactories.size() + size + 3;
                ArrayList combinedFactories = new ArrayList<>(capacity);
                combinedFactories.addAll(factories);
                Collections.reverse(combinedFactories);
                ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                combinedFactories.addAll(reversedHierarchyFactories);
                boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
                // IDENTITY naming makes JSON keys equal the Java field names exactly, and longs
                // are written as JSON numbers. A number read into an Object-typed field becomes a
                // Double, for example 5 becomes 5.0, while one read into a Number-typed field
                // stays a lazily parsed number.
                return new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy).setObjectToNumberStrategy(objectToNumberPolicy).setNumberToNumberStrategy(numberToNumberPolicy).create();
            }
            case 9: {
                // These four inputs are built by cases 10, 12, 18 and 20.
                AppInterceptor appInterceptor = (AppInterceptor) singletonComponent.appInterceptor.get();
                TokenAuthenticator authenticator = (TokenAuthenticator) singletonComponent.authenticator.get();
                LanguageInterceptor languageInterceptor = (LanguageInterceptor) singletonComponent.languageInterceptor.get();
                NetworkConnectionInterceptor networkConnectionInterceptor = (NetworkConnectionInterceptor) singletonComponent.networkConnectionInterceptor.get();
                Intrinsics.checkNotNullParameter(appInterceptor, "interceptor");
                Intrinsics.checkNotNullParameter(authenticator, "authenticator");
                Intrinsics.checkNotNullParameter(languageInterceptor, "languageInterceptor");
                Intrinsics.checkNotNullParameter(networkConnectionInterceptor, "networkConnectionInterceptor");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // All four timeouts are 30 seconds: callTimeout bounds a whole call from start to
                // end, while the other three bound connecting, each read and each write.
                // Application interceptors run in the order added, so a request passes the network
                // connection interceptor, then the app interceptor, then the language interceptor.
                // OkHttp asks the authenticator for a retried request when a response comes back
                // 401.
                Object okHttpClient = builder.callTimeout(30L, timeUnit).connectTimeout(30L, timeUnit).readTimeout(30L, timeUnit).writeTimeout(30L, timeUnit).addInterceptor(networkConnectionInterceptor).authenticator(authenticator).addInterceptor(appInterceptor).addInterceptor(languageInterceptor).build();
                Preconditions.checkNotNullFromProvides(okHttpClient);
                return okHttpClient;
            }
            case 10: {
                PrefsStore prefsStore = (PrefsStore) singletonComponent.prefsStore.get();
                LanguageManager languageManager = (LanguageManager) singletonComponent.languageManager.get();
                Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
                Intrinsics.checkNotNullParameter(languageManager, "languageManager");
                Object appInterceptor = new AppInterceptor(prefsStore, languageManager);
                return appInterceptor;
            }
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                Object languageManager = new LanguageManager(context);
                return languageManager;
            }
            case 12: {
                // refreshTokenUseCase is case 13, which reaches only the plain chain of cases 14,
                // 15, 16 and 17. If this path used the appApi of case 6, building the client of
                // case 9 would require itself through this authenticator.
                RefreshTokenUseCase refreshTokenUseCase = (RefreshTokenUseCase) singletonComponent.refreshTokenUseCase.get();
                Intrinsics.checkNotNullParameter(refreshTokenUseCase, "refreshTokenUseCase");
                Object authenticator = new TokenAuthenticator(refreshTokenUseCase);
                return authenticator;
            }
            case 13: {
                // The authRepository field is case 14, which returns a TokenRepository.
                AuthRepository authRepository = (AuthRepository) singletonComponent.authRepository.get();
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                Object refreshTokenUseCase = new RefreshTokenUseCase(authRepository);
                return refreshTokenUseCase;
            }
            case 14: {
                // plainAppApi is case 15, built over the plain Retrofit rather than the
                // authenticated client.
                ApiService apiService = (ApiService) singletonComponent.plainAppApi.get();
                PrefsStore prefsStore = (PrefsStore) singletonComponent.prefsStore.get();
                Intrinsics.checkNotNullParameter(apiService, "appApi");
                Intrinsics.checkNotNullParameter(prefsStore, "prefsStore");
                Object tokenRepository = new TokenRepository(apiService, prefsStore);
                return tokenRepository;
            }
            case 15: {
                // plainRetrofit is case 16.
                Retrofit retrofit = (Retrofit) singletonComponent.plainRetrofit.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AppApi::class.java)");
                ApiService appApi = (ApiService) api;
                return appApi;
            }
            case 16: {
                // plainOkHttpClient is case 17.
                OkHttpClient okHttpClient = (OkHttpClient) singletonComponent.plainOkHttpClient.get();
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // A new Gson() is used instead of the gson provider's instance, and no scalar
                // converter is added.
                Gson gson = new Gson();
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(gsonConverterFactory);
                // This reads the same property and default as case 7, so both Retrofit instances
                // target one base URL, and the trailing-slash rule applies here as well.
                retrofitBuilder.baseUrl(System.getProperty("esim.baseUrl", "http://localhost:8080/"));
                retrofitBuilder.client(okHttpClient);
                Retrofit retrofit = retrofitBuilder.build();
                return retrofit;
            }
            case 17: {
                // The builder has no settings, so OkHttp's defaults apply: 10-second connect, read
                // and write timeouts, no overall call timeout, and no interceptors or
                // authenticator.
                Object okHttpClient = new OkHttpClient.Builder().build();
                Preconditions.checkNotNullFromProvides(okHttpClient);
                return okHttpClient;
            }
            case 18: {
                LanguageDao languageDao = (LanguageDao) singletonComponent.languageDao.get();
                LanguageManager languageManager = (LanguageManager) singletonComponent.languageManager.get();
                // gson is case 8, the same configuration the main Retrofit converter uses.
                Gson gson = (Gson) singletonComponent.gson.get();
                Intrinsics.checkNotNullParameter(languageDao, "languageDAO");
                Intrinsics.checkNotNullParameter(languageManager, "languageManager");
                Intrinsics.checkNotNullParameter(gson, "gson");
                Object languageInterceptor = new LanguageInterceptor(languageDao, languageManager, gson);
                return languageInterceptor;
            }
            case 19: {
                ESimDatabase eSimDatabase = (ESimDatabase) singletonComponent.eSimDatabase.get();
                Intrinsics.checkNotNullParameter(eSimDatabase, "eSimDatabase");
                // The database is the one from case 2.
                LanguageDao languageDao = eSimDatabase.getLanguageDao();
                Preconditions.checkNotNullFromProvides(languageDao);
                return languageDao;
            }
            case 20: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                Object networkConnectionInterceptor = new NetworkConnectionInterceptor(context);
                return networkConnectionInterceptor;
            }
            case 21: {
                ESimDatabase eSimDatabase = (ESimDatabase) singletonComponent.eSimDatabase.get();
                Intrinsics.checkNotNullParameter(eSimDatabase, "eSimDatabase");
                // The databaseDao field of SingletonComponent holds this DAO.
                BundlesDao bundlesDao = eSimDatabase.getBundlesDao();
                Preconditions.checkNotNullFromProvides(bundlesDao);
                return bundlesDao;
            }
            case 22: {
                ApiService apiService = (ApiService) singletonComponent.appApi.get();
                Intrinsics.checkNotNullParameter(apiService, "appApi");
                Object registrationRepository = new RegistrationRepository(apiService);
                return registrationRepository;
            }
            case 23: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
                Preconditions.checkNotNullFromProvides(context);
                // IntegrityManagerFactory keeps one component per process and builds each manager from it.
                Object manager = IntegrityManagerFactory.create(context);

                // The cast only narrows the declared type. A null result fails at the next check
                // with the "create(context)" text.
                IntegrityManager coreManager = (IntegrityManager) manager;
                Intrinsics.checkNotNullExpressionValue(coreManager, "create(context)");
                return coreManager;
            }
            case 24: {
                ESimDatabase eSimDatabase = (ESimDatabase) singletonComponent.eSimDatabase.get();
                Intrinsics.checkNotNullParameter(eSimDatabase, "eSimDatabase");
                // getSubscriptionDao returns a DeviceLanguageDao, and the subscriptionDao field
                // holds it.
                DeviceLanguageDao subscriptionDao = eSimDatabase.getSubscriptionDao();
                Preconditions.checkNotNullFromProvides(subscriptionDao);
                return subscriptionDao;
            }
            case 25: {
                // The planRepository field holds this result. Like cases 5 and 22, it uses the
                // authenticated ApiService.
                ApiService apiService = (ApiService) singletonComponent.appApi.get();
                Intrinsics.checkNotNullParameter(apiService, "appApi");
                Object apiRepository = new ApiRepository(apiService);
                return apiRepository;
            }
            default: {
                int id = providerId;
                // The int is boxed into the error message, so providerId 26 gives an
                // AssertionError whose message is "26". SingletonComponent passes only ids 0 to
                // 25.
                AssertionError error = new AssertionError(id);
                throw error;
            }
        }
    }
}
