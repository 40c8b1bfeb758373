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

/**
 * Builds app services from componentHolder.context and the provider fields at the end of the
 * class. Each create method returns a new instance on every call, so callers that need one shared
 * object must keep it themselves.
 */
class DependencyGraph(
    val componentHolder: ComponentHolder
) : BaseComponent() {

    val self: DependencyGraph = this

    fun createHeaderProvider(): SessionPreferences {
        return SessionPreferences(componentHolder.context, ServiceFactories.provideJson())
    }

    /**
     * Every call builds its own CapiAdapter and link helper. The AppContextHolder starts with
     * configured = false.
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
     * The result is returned as a non-null String, so a null from Settings.Secure throws here at
     * the call site.
     */
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            componentHolder.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun createHttpClient(): Map<InterceptorKey, Interceptor> {
        val context = componentHolder.context
        val connectivityInterceptor = ConnectivityInterceptor(context)
        val chuckerInterceptor = PassthroughInterceptor()
        val loggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        val headerProvider = createHeaderProvider()
        val androidId = getAndroidId()
        // Format example: "Android 13 (33)", the release name followed by the SDK level.
        val androidVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        // Sensor data is read under both monitor locks
        val sensorData: String = synchronized(SensorMonitor::class.java) {
            synchronized(SensorDataStore::class.java) { SensorDataStore.instance.getSensorData() }
        }
        // Each get() result is cast to its expected type. A provider that yields another type
        // throws ClassCastException while the client is being built.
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

    fun createAnalyticsService(): CrashKit {
        // Maps the installer store's enum ordinal to the crash reporting of that store's services.
        // Only ordinals 0 to 2 are handled, and any other value throws IllegalBranchException.
        // Reordering or adding enum constants changes which reporter is chosen.
        return when (createDeviceInfo().findInstallerStore().ordinal) {
            0 -> CrashKit { Log.w("FirebaseCrashlytics", "Non-fatal error", it) }
            1 -> CrashKit { Log.w("AGConnectCrash", "Non-fatal error", it) }
            2 -> CrashKit { }
            else -> throw IllegalBranchException(0)
        }
    }


    fun createLocaleStore(): SnapshotUtils {
        val locale = localeHelper.get() as LocaleHelper
        return SnapshotUtils(0)
    }

    fun createLinkHelper(): CountryUiState {
        return CountryUiState(AppConfig(), countryHelper.get() as CountryHelper)
    }

    fun createDeviceInfo(): AppStoreResolver {
        return AppStoreResolver(componentHolder.context)
    }

    fun createRetryInterceptor(): FavoriteOptionStore {
        return FavoriteOptionStore(componentHolder.context, ServiceFactories.provideJson())
    }

    /**
     * Uses createRepository, so each verifier gets a separate AnalyticsTracker.
     */
    fun createVerifier(): DeeplinkRouter {
        return DeeplinkRouter(
            httpClientFactory.get() as AppNavigator,
            authManager.get() as CustomerSessionStore,
            createRepository()
        )
    }

    companion object {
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
     * These initializers run in declaration order after the superclass constructor. Until then
     * every provider field is null, so no create method may run from BaseComponent's constructor.
     */
    val countryHelper = DoubleCheck.provider(ServiceFactory(this, 3))
    val localeHelper = DoubleCheck.provider(ServiceFactory(this, 4))
    val tokenHelper = DoubleCheck.provider(ServiceFactory(this, 5))
    val debugInterceptorsProvider = DoubleCheck.provider(ServiceFactory(this, 6))
    val okHttpClientProvider = DoubleCheck.provider(ServiceFactory(this, 2))
    val retrofitProvider = DoubleCheck.provider(ServiceFactory(this, 1))
    val eventClientProvider = DoubleCheck.provider(ServiceFactory(this, 0))
    val capiService = DoubleCheck.provider(ServiceFactory(this, 7))
    val analyticsProvider = DoubleCheck.provider(ServiceFactory(this, 8))

    val interceptorFactory = ServiceFactory(self, 9)
    val networkState = DoubleCheck.provider(ServiceFactory(this, 10))

    val authManager = DoubleCheck.provider(ServiceFactory(this, 11))
    val sensorProvider = DoubleCheck.provider(ServiceFactory(this, 12))
    val httpClientProvider = DoubleCheck.provider(ServiceFactory(self, 13))

    val languageDatabaseProvider = DoubleCheck.provider(ServiceFactory(this, 14))
    val retryPolicy = DoubleCheck.provider(ServiceFactory(this, 15))
    val clock = DoubleCheck.provider(ServiceFactory(this, 16))

    val logSink = DoubleCheck.provider(ServiceFactory(this, 17))
    val httpClientFactory = DoubleCheck.provider(ServiceFactory(this, 18))
    val jsonProvider = DoubleCheck.provider(ServiceFactory(this, 19))

    val repositoryProvider = DoubleCheck.provider(ServiceFactory(this, 20))
    val deviceInfoProvider = DoubleCheck.provider(ServiceFactory(this, 21))
    val localeProvider = DoubleCheck.provider(ServiceFactory(self, 22))

    val cookieStore = DoubleCheck.provider(ServiceFactory(this, 23))
    val tokenStore = DoubleCheck.provider(ServiceFactory(this, 24))
    val sessionProvider = DoubleCheck.provider(ServiceFactory(this, 25))

    val verifierProvider = DoubleCheck.provider(ServiceFactory(self, 26))
    val userProvider = DoubleCheck.provider(ServiceFactory(this, 27))
    val eventProvider = DoubleCheck.provider(ServiceFactory(this, 28))

    val pushProvider = DoubleCheck.provider(ServiceFactory(this, 29))
    val settingsProvider = DoubleCheck.provider(ServiceFactory(this, 30))
    val cacheProvider = DoubleCheck.provider(ServiceFactory(this, 31))

    val dispatcherProvider = DoubleCheck.provider(ServiceFactory(self, 32))
    val idProvider = ServiceFactory(self, 33)
    val consentProvider = ServiceFactory(self, 34)

    val trackerProvider = ServiceFactory(self, 35)
    val uploadProvider = DoubleCheck.provider(ServiceFactory(this, 36))
    val loaderProvider = ServiceFactory(self, 37)

    val sessionLinker = DoubleCheck.provider(ServiceFactory(this, 38))
    val recorderProvider = DoubleCheck.provider(ServiceFactory(this, 39))
    val reporterProvider = DoubleCheck.provider(ServiceFactory(this, 40))

    val fallbackProvider = DoubleCheck.provider(ServiceFactory(this, 41))
    val schedulerProvider = DoubleCheck.provider(ServiceFactory(this, 42))
    val factoryProvider = ServiceFactory(self, 43)

    val configProvider = DoubleCheck.provider(ServiceFactory(this, 44))

    /** Builds the activity-retained component; Hilt's ActivityRetainedComponentManager calls it. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
        override fun build(): ActivityRetainedComponent = ProviderComponent(self)
    }

    /** Builds the component of one service; Hilt's ServiceComponentManager calls it. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this
        override fun build(): ServiceComponent = ModuleHolder(self)
    }

    /** No flag disables Hilt's fix of a removed fragment's context. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // Other names under which the graph's callers read the members above.
    val component: ComponentHolder get() = componentHolder
    val localizedStringsProvider get() = httpClientProvider
    val appNavigatorProvider get() = httpClientFactory
    val customerSessionStoreProvider get() = authManager
    val evaluationImageProcessorProvider get() = cookieStore
    fun interceptorMap() = createHttpClient()
    fun createFavoriteOptionStore() = createRetryInterceptor()
}
