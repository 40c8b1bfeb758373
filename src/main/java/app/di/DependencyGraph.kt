/*
 * Builds the app's long-lived objects by hand and passes them to Hilt's component managers. Most
 * dependencies sit in DoubleCheck.provider fields, which cache the first value their
 * ServiceFactory yields. The create methods instead build a fresh object on each call, pull shared
 * pieces from those providers and cast each result to the type they expect. The retained and
 * service builders hand the same graph to every child component, and the alias members at the end
 * expose the same providers under more names, so all callers share one set of cached instances.
 */
package app.di

import android.app.Service
import android.os.Build
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import android.provider.Settings
import analytics.AnalyticsTracker
import app.component.ComponentHolder
import app.core.CapiAdapter
import country.CountryHelper
import app.country.state.CountryUiState
import app.deeplink2.DeeplinkRouter
import app.events.EventSender
import app.file.IllegalBranchException
import app.interceptor.InterceptorKey
import locale.LocaleHelper
import app.navigation2.AppNavigator
import app.network.ConnectivityInterceptor
import app.network.services.ServiceFactories
import app.network3.PassthroughInterceptor
import app.sensor.SensorMonitor
import app.sensor.store.SensorDataStore
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import app.signing.RequestSigner
import media.snapshot.SnapshotUtils
import app.store.AppStoreResolver
import app.config.AppConfig
import app.viewmodel3.AppContextHolder
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import android.util.Log
import app.locale.CountrySettings
import app.locale.LanguageSettings
import markers.Marker
import monitoring.CrashKit
import reporting.ErrorReporter
import server.LocalApiInterceptor
import com.lcw.analytics.service.CapiService
import firebase.FirebaseAnalyticsHolder
import network.headers.HeaderInterceptor
import network.headers.TokenStore
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class DependencyGraph(
    val componentHolder: ComponentHolder
) : BaseComponent() {

    /**
     * Declared first so it is already set when the fields below pass self to ServiceFactory,
     * because Kotlin runs property initializers in declaration order; it holds the same reference
     * as this.
     */
    val self: DependencyGraph = this

    /**
     * Returns a new SessionPreferences on every call; createHttpClient gives it to the header
     * interceptor.
     */
    fun createHeaderProvider(): SessionPreferences {
        return SessionPreferences(componentHolder.context, ServiceFactories.provideJson())
    }

    /**
     * Builds a new AnalyticsTracker on each call, so createVerifier and deeplinkManager each get
     * their own. DoubleCheck.lazy defers the event client and the interceptor factory until the
     * tracker first asks for them and then keeps that value. The capi service and analytics holder
     * are read from their providers right away and must cast to CapiService and
     * FirebaseAnalyticsHolder.
     */
    fun createRepository(): AnalyticsTracker {
        val context = componentHolder.context
        return AnalyticsTracker(
            Marker(),
            CapiAdapter(
                capiService.get() as CapiService,
                AppContextHolder(context, configured = false),
                createLinkHelper()
            ),
            EventSender(DoubleCheck.lazy(eventClientProvider)),
            ErrorReporter,
            analyticsProvider.get() as FirebaseAnalyticsHolder,
            DoubleCheck.lazy(interceptorFactory),
            ServiceFactories.provideJson(),
            context
        )
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the app context's content resolver, anew on each
     * call.
     */
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            componentHolder.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    /**
     * Builds a new interceptor map on each call. Every value gathered here (Android ID, OS
     * version, sensor data, the providers' country and language objects) is read at call time and
     * passed into the header interceptor as it stood then.
     */
    fun createHttpClient(): Map<InterceptorKey, Interceptor> {
        val context = componentHolder.context
        val connectivityInterceptor = ConnectivityInterceptor(context)
        val chuckerInterceptor = PassthroughInterceptor()
        val loggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        val headerProvider = createHeaderProvider()
        val androidId = getAndroidId()
        // For example, release 14 with SDK level 34 gives "Android 14 (34)".
        val androidVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        // Sensor data is read under both monitor locks
        val sensorData: String = synchronized(SensorMonitor::class.java) {
            synchronized(SensorDataStore::class.java) { SensorDataStore.instance.getSensorData() }
        }
        // Both providers must yield these types, and HeaderInterceptor further needs
        // CountrySettings and LanguageSettings; otherwise a ClassCastException stops the build.
        val currentCountry = countryHelper.get() as CountryHelper
        val currentLang = localeHelper.get() as LocaleHelper
        val headersViewModel = SnapshotUtils(0)
        val linkHelper = createLinkHelper()
        val signedHeaders = RequestSigner(getAndroidId(), linkHelper)
        val tokenHelper = this.tokenHelper.get() as TokenStore
        // Interceptors keyed by type, in the order the clients add them. The last one is the
        // setting that points the base URLs at the API stand-in server on this machine.
        return linkedMapOf(
            InterceptorKey.Connection to connectivityInterceptor,
            InterceptorKey.Chucker to chuckerInterceptor,
            InterceptorKey.HttpLogging to loggingInterceptor,
            InterceptorKey.Header to HeaderInterceptor(
                headerProvider,
                androidId,
                androidVersion,
                headersViewModel,
                sensorData,
                currentCountry as CountrySettings,
                currentLang as LanguageSettings,
                signedHeaders,
                tokenHelper
            ),
            InterceptorKey.LocalApi to LocalApiInterceptor,
        )
    }

    /**
     * Chooses a crash reporter by the store that installed the app, resolved on each call through
     * a new AppStoreResolver.
     */
    fun createAnalyticsService(): CrashKit {
        // Maps the installer store's enum ordinal to the crash reporting of that store's services.
        // Only ordinals 0 to 2 are handled, and any other value throws IllegalBranchException.
        // Reordering or adding enum constants changes which reporter is chosen.
        return when (createDeviceInfo().findInstallerStore().ordinal) {
            0 -> CrashKit { Log.w("FirebaseCrashlytics", "Non-fatal error", it) }
            1 -> CrashKit { Log.w("AGConnectCrash", "Non-fatal error", it) }
            // Ordinal 2 gets a reporter with an empty body, so its errors are dropped.
            2 -> CrashKit { }
            else -> throw IllegalBranchException(0)
        }
    }


    fun createLocaleStore(): SnapshotUtils {
        val locale = localeHelper.get() as LocaleHelper
        return SnapshotUtils(0)
    }

    /**
     * Pairs a new AppConfig with the cached country helper; the cast throws if the provider yields
     * another type.
     */
    fun createLinkHelper(): CountryUiState {
        return CountryUiState(AppConfig(), countryHelper.get() as CountryHelper)
    }

    fun createDeviceInfo(): AppStoreResolver {
        return AppStoreResolver(componentHolder.context)
    }

    /**
     * Returns a new FavoriteOptionStore on every call, built from the app context and the JSON
     * instance from ServiceFactories; createFavoriteOptionStore delegates here.
     */
    fun createRetryInterceptor(): FavoriteOptionStore {
        return FavoriteOptionStore(componentHolder.context, ServiceFactories.provideJson())
    }

    /**
     * Builds a new DeeplinkRouter from the cached navigator and session store plus a fresh
     * AnalyticsTracker from createRepository, so each router reports through its own tracker.
     */
    fun createVerifier(): DeeplinkRouter {
        return DeeplinkRouter(
            httpClientFactory.get() as AppNavigator,
            authManager.get() as CustomerSessionStore,
            createRepository()
        )
    }

    companion object {
        /**
         * Delegates to createJsonConverterFactory; both build a new factory on each call.
         */
        @JvmStatic
        fun converterFactory(): Converter.Factory = createJsonConverterFactory()

        @JvmStatic
        fun createJsonConverterFactory(): Converter.Factory {
            val jsonConverterFactory = ServiceFactories.provideJson()
                .asConverterFactory("application/json; charset=UTF-8".toMediaType())
            Preconditions.checkNotNull(jsonConverterFactory)
            return jsonConverterFactory
        }
    }

    /**
     * Each provider gives ServiceFactory this graph and an index. DoubleCheck.provider computes
     * the value on the first get() and returns that same instance on every later get(), using
     * double-checked locking across threads.
     */
    @JvmField val countryHelper = DoubleCheck.provider(ServiceFactory(this, 3))
    @JvmField val localeHelper = DoubleCheck.provider(ServiceFactory(this, 4))
    @JvmField val tokenHelper = DoubleCheck.provider(ServiceFactory(this, 5))
    @JvmField val debugInterceptorsProvider = DoubleCheck.provider(ServiceFactory(this, 6))
    @JvmField val okHttpClientProvider = DoubleCheck.provider(ServiceFactory(this, 2))
    @JvmField val retrofitProvider = DoubleCheck.provider(ServiceFactory(this, 1))
    @JvmField val eventClientProvider = DoubleCheck.provider(ServiceFactory(this, 0))
    @JvmField val capiService = DoubleCheck.provider(ServiceFactory(this, 7))
    @JvmField val analyticsProvider = DoubleCheck.provider(ServiceFactory(this, 8))

    /**
     * Not wrapped in DoubleCheck, so this field adds no caching; createRepository wraps it in
     * DoubleCheck.lazy, which caches one value per tracker.
     */
    @JvmField val interceptorFactory = ServiceFactory(self, 9)
    @JvmField val networkState = DoubleCheck.provider(ServiceFactory(this, 10))

    @JvmField val authManager = DoubleCheck.provider(ServiceFactory(this, 11))
    @JvmField val sensorProvider = DoubleCheck.provider(ServiceFactory(this, 12))
    @JvmField val httpClientProvider = DoubleCheck.provider(ServiceFactory(self, 13))

    @JvmField val languageDatabaseProvider = DoubleCheck.provider(ServiceFactory(this, 14))

    /** The searches kept on the device (the search repository's recent searches). */
    val recentSearchDatabase: com.lcw.feature.precheckout.data.db.recentsearch.RecentSearchDatabase by lazy {
        // by lazy builds the database on first access, synchronized by default, and reuses it
        // afterwards. fallbackToDestructiveMigration lets Room drop and recreate the tables when
        // the schema version changes without a migration, which loses the stored searches.
        androidx.room.Room.databaseBuilder(componentHolder.context, com.lcw.feature.precheckout.data.db.recentsearch.RecentSearchDatabase::class.java, "RecentSearchDatabase")
            .fallbackToDestructiveMigration()
            .build()
    }
    @JvmField val retryPolicy = DoubleCheck.provider(ServiceFactory(this, 15))
    @JvmField val clock = DoubleCheck.provider(ServiceFactory(this, 16))

    @JvmField val logSink = DoubleCheck.provider(ServiceFactory(this, 17))
    @JvmField val httpClientFactory = DoubleCheck.provider(ServiceFactory(this, 18))
    @JvmField val jsonProvider = DoubleCheck.provider(ServiceFactory(this, 19))

    @JvmField val repositoryProvider = DoubleCheck.provider(ServiceFactory(this, 20))
    @JvmField val deviceInfoProvider = DoubleCheck.provider(ServiceFactory(this, 21))
    @JvmField val localeProvider = DoubleCheck.provider(ServiceFactory(self, 22))

    @JvmField val cookieStore = DoubleCheck.provider(ServiceFactory(this, 23))
    @JvmField val tokenStore = DoubleCheck.provider(ServiceFactory(this, 24))
    @JvmField val sessionProvider = DoubleCheck.provider(ServiceFactory(this, 25))

    @JvmField val verifierProvider = DoubleCheck.provider(ServiceFactory(self, 26))
    @JvmField val userProvider = DoubleCheck.provider(ServiceFactory(this, 27))
    @JvmField val eventProvider = DoubleCheck.provider(ServiceFactory(this, 28))

    @JvmField val pushProvider = DoubleCheck.provider(ServiceFactory(this, 29))
    @JvmField val settingsProvider = DoubleCheck.provider(ServiceFactory(this, 30))
    @JvmField val cacheProvider = DoubleCheck.provider(ServiceFactory(this, 31))

    @JvmField val dispatcherProvider = DoubleCheck.provider(ServiceFactory(self, 32))
    /**
     * Like interceptorFactory, trackerProvider, loaderProvider and factoryProvider, these are
     * plain ServiceFactory instances without DoubleCheck.
     */
    @JvmField val idProvider = ServiceFactory(self, 33)
    @JvmField val consentProvider = ServiceFactory(self, 34)

    @JvmField val trackerProvider = ServiceFactory(self, 35)
    @JvmField val uploadProvider = DoubleCheck.provider(ServiceFactory(this, 36))
    @JvmField val loaderProvider = ServiceFactory(self, 37)

    @JvmField val sessionLinker = DoubleCheck.provider(ServiceFactory(this, 38))
    @JvmField val recorderProvider = DoubleCheck.provider(ServiceFactory(this, 39))
    @JvmField val reporterProvider = DoubleCheck.provider(ServiceFactory(this, 40))

    @JvmField val fallbackProvider = DoubleCheck.provider(ServiceFactory(this, 41))
    @JvmField val schedulerProvider = DoubleCheck.provider(ServiceFactory(this, 42))
    @JvmField val factoryProvider = ServiceFactory(self, 43)

    @JvmField val configProvider = DoubleCheck.provider(ServiceFactory(this, 44))

    /** Builds the activity-retained component; Hilt's ActivityRetainedComponentManager calls it. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder is ignored and the builder returns itself; each build() creates a new
        // ProviderComponent over this graph.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
        override fun build(): ActivityRetainedComponent = ProviderComponent(self)
    }

    /** Builds the component of one service; Hilt's ServiceComponentManager calls it. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // The service is ignored; each build() creates a new ModuleHolder over this graph, so
        // every service reads the graph's cached providers.
        override fun service(service: Service): ServiceComponentBuilder = this
        override fun build(): ServiceComponent = ModuleHolder(self)
    }

    /** No flag disables Hilt's fix of a removed fragment's context. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // Other names under which the graph's callers read the members above.
    val component: ComponentHolder get() = componentHolder
    /**
     * These fields hold the same provider objects as the originals, so either name returns the
     * same cached instance.
     */
    @JvmField val localizedStringsProvider = httpClientProvider
    @JvmField val appNavigatorProvider = httpClientFactory
    @JvmField val customerSessionStoreProvider = authManager
    @JvmField val evaluationImageProcessorProvider = cookieStore
    @JvmField val bottomNavigationStateManagerProvider = clock
    /**
     * Unlike the field aliases, deeplinkManager and interceptorMap build new objects on every call
     * through createVerifier and createHttpClient.
     */
    fun navigator(): AppNavigator = httpClientFactory.get() as AppNavigator
    fun deeplinkManager(): DeeplinkRouter = createVerifier()
    fun interceptorMap() = createHttpClient()
    fun createFavoriteOptionStore() = createRetryInterceptor()
}
