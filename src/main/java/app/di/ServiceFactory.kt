/*
 * Builds one binding of the dependency graph per get() call, with the branch picked by the id
 * fixed at construction; ids outside 0 to 45 throw AssertionError. Branches read their inputs from
 * providers and factory methods on component, so building one binding can build others first, such
 * as the OkHttpClient and Retrofit that the service branches need. Several service branches (33,
 * 34, 35, 37, 43 and 45) repeat one recipe: take the shared Retrofit and country helper, derive a
 * builder, and create the service interface on it. Nothing here caches a result; reuse comes from
 * how each provider is wrapped, as with the DoubleCheck.lazy wrappers made in 8 and 17.
 */
package app.di

import app.cache.holder.CacheHolder
import app.camera.EvaluationCameraContext
import app.camera.EvaluationImageProcessor
import app.checkoutstate.CheckoutSavedState
import app.collection.detail.FlagHolder
import app.config.prefs.ConfigPreferences
import app.config.prefs.ConfigPreferencesStore
import app.configdefault.ConfigRepositoryDefault
import app.confighuawei.ConfigRepositoryHuawei
import app.confignoop.NoopConfigRepository
import app.contextholder.ContextHolder
import app.contexthelper.ContextHelper
import app.contexthelper.SecondaryContextHelper
import app.config.AppConfig
import app.events.EventSender
import country.CountryHelper
import app.norbevel.PurchasedFlagHolder
import androidx.room.Room
import scope.EventDispatcher
import app.favorites.ui.FavoritesToggleState
import analytics.events.FeatureFlagReader
import app.file.IllegalBranchException
import firebase.FirebaseAnalyticsHolder
import app.insider.InsiderLoginHandler
import app.interceptor.InterceptorKey
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.LocalizedStrings
import locale.LocaleHelper
import app.mapper2.ModelMapper
import app.network.services.ServiceFactories
import insidersupport.InsiderCallbackHelper
import app.payment2.PaymentViewModel
import app.config2.ConfigRepository
import app.util11.createService
import app.util11.newRetrofitBuilder
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.splash.BottomNavigationStateManager
import state.ToggleState
import network.headers.TokenStore
import app.ui.animation.ConflatedFlowHolder
import app.ui.animation.DropOldestFlowHolder
import app.ui.animation.FlowChannelHolder
import app.validation2.ErrorMessageProvider
import app.worker2.SyncScope
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.lcw.analytics.service.CapiService
import com.lcw.analytics.service.EvamService
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.CampaignCouponService
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.data.service.GeoBlockingService
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.checkout.data.service.PrePasswordService
import com.lcw.multilanguage.data.db.LanguageValuesDatabase
import com.lcw.navigation.AppNavigatorImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Switching provider of the dependency graph: builds the binding selected by [id].
 */
class ServiceFactory(val component: DependencyGraph, val id: Int) : Provider<Any?> {
    /**
     * Each call runs the chosen branch again, so most ids return a new object per call; only the
     * INSTANCE branches hand back the same object every time.
     */
    override fun get(): Any? {
        return when (this.id) {
            0 -> {
                // newBuilder keeps the shared Retrofit's client and converters but replaces the
                // base URL, so EvamService calls go to a separate host from the other services.
                val retrofit = component.retrofitProvider.get() as Retrofit
                retrofit.newBuilder().baseUrl("https://streamapi.shop.example/streamdatatransfer/")
                    .build().create(EvamService::class.java)
            }
            1 -> {
                val client = component.okHttpClientProvider.get() as OkHttpClient
                val factory = DependencyGraph.converterFactory()
                val baseUrl = if (!"https://mobileapp.shop.example/mobile/".startsWith("https://", false))
                    "https://" + "https://mobileapp.shop.example/mobile/"
                else
                    "https://mobileapp.shop.example/mobile/"
                // The Retrofit is assembled from the graph's OkHttpClient and the static converter
                // factory.
                Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(factory).build()
            }
            2 -> {
                val interceptors = component.interceptorMap()
                val debugInterceptors = component.debugInterceptorsProvider.get() as Map<*, *>
                val unit = TimeUnit.SECONDS
                // Connect times out after 10 seconds, read and write after 60 each;
                // followSslRedirects(true) lets redirects cross between HTTPS and HTTP.
                val builder = OkHttpClient.Builder().connectTimeout(10L, unit).readTimeout(60L, unit)
                    .writeTimeout(60L, unit).followSslRedirects(true)
                // Debug interceptors go in before the entries of interceptorMap, and OkHttp runs
                // application interceptors in the order added, so each debug one sees a request
                // first; a value that is not an Interceptor fails the cast with
                // ClassCastException.
                for (entry in debugInterceptors.entries) {
                    builder.addInterceptor(entry.value as Interceptor)
                }
                for (entry in interceptors.entries) {
                    builder.addInterceptor(entry.value as Interceptor)
                }
                builder.build()
            }
            // The country service is built inside the lambda, so Retrofit, the client and the
            // debug interceptor map are fetched only when the lambda is invoked, not while
            // CountrySettings is constructed.
            3 -> CountrySettings(AppConfig(), component.component.context, di.ServiceHolder(injection.InstanceProvider {
                ServiceFactories.createCountryService(
                    component.retrofitProvider.get() as Retrofit, component.okHttpClientProvider.get() as OkHttpClient,
                    component.debugInterceptorsProvider.get() as Map<InterceptorKey, okhttp3.Interceptor>,
                )
            }))
            // LanguageSettings takes the country helper from its provider, so building it also
            // builds that binding.
            4 -> LanguageSettings(component.component.context, component.countryHelper.get() as CountryHelper)
            5 -> TokenStore(component.component.context)
            // Each call yields an empty map, so whoever consumes this binding gets no entries from
            // it.
            6 -> emptyMap<Any, Any>()
            7 -> {
                val interceptors = component.interceptorMap()
                val factory = DependencyGraph.converterFactory()
                val unit = TimeUnit.SECONDS
                // Built apart from branch 2 with the same timeouts, this client serves only
                // CapiService and carries just the logging interceptor plus the Chucker and
                // LocalApi entries when present, not the rest of the interceptor map.
                val builder = OkHttpClient.Builder().connectTimeout(10L, unit).readTimeout(60L, unit)
                    .writeTimeout(60L, unit).followSslRedirects(true)
                val loggingInterceptor = HttpLoggingInterceptor()
                // At Level.NONE the logging interceptor passes calls through without logging
                // anything.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                val builderWithLogging = builder.addInterceptor(loggingInterceptor)
                // A missing Chucker key gives null and the interceptor is skipped, so the client
                // still builds.
                val chuckerInterceptor = interceptors.get(InterceptorKey.Chucker) as Interceptor?
                if (chuckerInterceptor != null) {
                    builderWithLogging.addInterceptor(chuckerInterceptor)
                }
                // The setting that points the base URLs at the API stand-in server on this machine.
                interceptors[InterceptorKey.LocalApi]?.let { builderWithLogging.addInterceptor(it) }
                val client = builderWithLogging.build()
                Retrofit.Builder().client(client).baseUrl("https://cpi.ssevt.com/")
                    .addConverterFactory(factory).build().create(CapiService::class.java)
            }
            // DoubleCheck.lazy over the event client provider means the client is created on the
            // EventSender's first use and the same one is returned after that.
            8 -> FirebaseAnalyticsHolder(
                component.countryHelper.get() as CountryHelper,
                component.localeHelper.get() as LocaleHelper,
                EventSender(DoubleCheck.lazy(component.eventClientProvider)),
                component.component.context
            )
            9 -> InsiderLoginHandler(
                ErrorReporter,
                component.createAnalyticsService(), ServiceFactories.provideDispatcher()
            )
            10 -> {
                val createDeviceInfo = component.createDeviceInfo()
                // Despite its name, this holds the dispatcher from provideDispatcher(), which the
                // first two repositories receive.
                val provideConverterFactory = ServiceFactories.provideDispatcher()
                // The installer store's ordinal picks the repository: 0 the default one, 1 the
                // store-specific one, 2 the no-op one with no dispatcher; any further enum
                // constant throws IllegalBranchException.
                when (createDeviceInfo.findInstallerStore().ordinal) {
                    0 -> ConfigRepositoryDefault(provideConverterFactory)
                    1 -> ConfigRepositoryHuawei(provideConverterFactory)
                    2 -> NoopConfigRepository()
                    else -> throw IllegalBranchException(0)
                }
            }
            11 -> {
                val createHeaderProvider = component.createHeaderProvider()
                val x = component.component.context
                val provideJson = ServiceFactories.provideJson()
                CustomerSessionStore(
                    createHeaderProvider, FavoriteOptionStore(x, provideJson), component.component.context, ServiceFactories.provideJson()
                )
            }
            12 -> InsiderCallbackHelper()
            13 -> {
                val context = component.component.context
                val database = component.languageDatabaseProvider.get() as LanguageValuesDatabase
                // LocalizedStrings receives the DAO of the database binding rather than the
                // database itself.
                val dao = database.languageValuesDao()
                LocalizedStrings(context, dao, ServiceFactories.provideDispatcher(), component.localeHelper.get() as LocaleHelper)
            }
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when the
            // schema version changes without a migration, so stored language values are lost
            // rather than the open failing.
            14 -> Room.databaseBuilder(component.component.context, LanguageValuesDatabase::class.java, "LanguageValuesDatabase")
                .fallbackToDestructiveMigration()
                .build()
            15 -> ConfigPreferences(component.component.context)
            16 -> BottomNavigationStateManager()
            // The BasketService of branch 45 is wrapped in DoubleCheck.lazy over a fresh
            // ServiceFactory, so it is built on the first get() of that Lazy and then kept by it,
            // not at SyncScope construction.
            17 -> SyncScope(DoubleCheck.lazy(ServiceFactory(component, 45)) as dagger.Lazy<BasketService>)
            18 -> AppNavigatorImpl()
            19 -> EventDispatcher()
            // INSTANCE objects are shared, so every get() for 20, 21 and 31 returns the same
            // holder.
            20 -> ConflatedFlowHolder.INSTANCE
            21 -> FlowChannelHolder.INSTANCE
            22 -> ErrorMessageProvider(component.localizedStringsProvider.get() as LocalizedStrings)
            23 -> EvaluationImageProcessor(component.component.context)
            24 -> CacheHolder()
            25 -> CheckoutSavedState()
            26 -> ConfigRepository(component.component.context, ModelMapper())
            27 -> ConfigPreferencesStore(component.createFavoriteOptionStore())
            28 -> PaymentViewModel(component.createLinkHelper(), component.localeHelper.get() as LocaleHelper)
            29 -> ContextHolder(component.component.context)
            30 -> ToggleState()
            31 -> DropOldestFlowHolder.INSTANCE
            32 -> FeatureFlagReader(component.component.context)
            33 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val countryHelper = component.countryHelper.get() as CountryHelper
                // The builder is derived from the shared Retrofit and the country helper; 34, 35,
                // 37, 43 and 45 repeat these steps with another service class.
                val builder = newRetrofitBuilder(retrofit, "retrofit", countryHelper, "countryHelper")
                createService(
                    countryHelper as CountrySettings, builder,
                    CheckoutService::class.java, "create(...)"
                ) as CheckoutService
            }
            34 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val countryHelper = component.countryHelper.get() as CountryHelper
                val builder = newRetrofitBuilder(retrofit, "retrofit", countryHelper, "countryHelper")
                createService(
                    countryHelper as CountrySettings, builder,
                    GeoBlockingService::class.java, "create(...)"
                ) as GeoBlockingService
            }
            35 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val countryHelper = component.countryHelper.get() as CountryHelper
                val builder = newRetrofitBuilder(retrofit, "retrofit", countryHelper, "countryHelper")
                createService(
                    countryHelper as CountrySettings, builder,
                    OrderService::class.java, "create(...)"
                ) as OrderService
            }
            36 -> ContextHelper(component.component.context)
            37 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val countryHelper = component.countryHelper.get() as CountryHelper
                val builder = newRetrofitBuilder(retrofit, "retrofit", countryHelper, "countryHelper")
                createService(
                    countryHelper as CountrySettings, builder,
                    PrePasswordService::class.java, "create(...)"
                ) as PrePasswordService
            }
            38 -> FlagHolder()
            39 -> PurchasedFlagHolder()
            40 -> FavoritesToggleState()
            41 -> AppUpdateManagerFactory.create(component.component.context)
            42 -> SecondaryContextHelper(component.component.context)
            43 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val countryHelper = component.countryHelper.get() as CountryHelper
                val builder = newRetrofitBuilder(retrofit, "retrofit", countryHelper, "countryHelper")
                createService(
                    countryHelper as CountrySettings, builder,
                    CampaignCouponService::class.java, "create(...)"
                ) as CampaignCouponService
            }
            44 -> EvaluationCameraContext(
                component.component.context,
                component.evaluationImageProcessorProvider.get() as EvaluationImageProcessor
            )
            // The basket service, which the basket manager of 17 reads lazily.
            45 -> {
                val retrofit = component.retrofitProvider.get() as Retrofit
                val countryHelper = component.countryHelper.get() as CountryHelper
                val builder = newRetrofitBuilder(retrofit, "retrofit", countryHelper, "countryHelper")
                createService(
                    countryHelper as CountrySettings, builder,
                    BasketService::class.java, "create(...)"
                ) as BasketService
            }
            else -> throw AssertionError(id)
        }
    }
}
