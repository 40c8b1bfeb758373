package di

import app.productshare.ProductShareViewModel
import app.share.ProductShareHelper
import app.comment.filter.CommentFilterViewModel
import usecase.CommentFilterUseCase
import app.comments.CommentSummaryViewModel
import app.comment.filter2.CommentFilterMapper
import app.product.mapping.CommentSummaryMapper
import app.selection.SelectionViewModel
import com.lcw.feature.checkout.data.service.CommentService
import com.lcw.feature.product.data.service.EvaluationService
import comments.CommentRepository
import productsource.ListConfigProvider
import selection.SelectionModelBuilder
import androidx.lifecycle.c1_2
import app.filter2.FilterListProcessor
import app.filter2.FilterSettings
import app.filter2.OptionSource
import app.filter2.ResultMapper
import app.filter2.SelectedOptionJoiner
import app.filter2.StringResourceHolder as FilterStrings
import app.filter2.StringResourceProvider
import appconfig.AppConfigStore
import barcode.BarcodeData
import com.lcw.feature.precheckout.data.service.ProductListService
import config.ConfigManager
import filter.mapper.FilterUiMapper
import helper.ProductListHelper
import navigator.Router
import productlist.ProductListViewModel
import product.filter.FilterViewModel
import bottomsheet.SimilarProductListBottomSheetFactory
import app.core.ResourceHelper
import app.checkout.orderlist.PreCheckoutUiMapper
import com.lcw.feature.checkout.data.service.GiftCardService
import productstate.ProductStateStore
import repository.ProductRepository
import app.quicklook.QuickLookViewModel
import app.product.GetQuickLookUseCase
import app.checkout.mapping.CommerceModelMapper
import app.stock.StockRepository
import com.lcw.feature.product.data.service.NoStockService
import session.UserSession
import androidx.lifecycle.SavedStateHandle
import analytics.events.FeatureFlagReader
import app.checkoutstate.CheckoutSavedState
import app.config.prefs.CookiePreferences
import app.config2.ConfigRepository
import app.amount.mapping.UiModelMapper
import app.basket.mapper.ShoppingCartMapper
import app.checkout.event.CartOptionRepository
import app.categories.ui.CategoriesViewModel
import app.checkout.event.ShoppingCartViewModel
import app.checkout6.CheckoutViewModel
import app.checkout.address5.AddressViewModel
import app.checkout.address3.CheckoutDependencies
import app.basket.mapper.AddressRuleMapper
import app.basket.mapper.CheckoutModelMapper
import com.lcw.feature.checkout.data.service.AddressService
import com.lcw.feature.checkout.data.service.CheckoutService
import app.checkout.remote.MultiDelegate
import app.mapper2.CategoryComponentMapper
import app.contact.ContactViewModel
import app.favorite.FavoriteManager
import app.favorite2.FavoriteRepository
import editfavorite.FavoriteEditViewModel
import editfavorite.GetCollectionItemUseCase
import editfavorite.RemoveCollectionUseCase
import editfavorite.SimplifiedCollectionUseCase
import app.favorite.ui.FavoriteContainerSource
import app.favorite.ui.TabViewModel
import app.config.prefs.FavoriteManager as PrefsFavoriteManager
import app.core.ResourceProvider
import cart.CartRepository
import collection.CollectionListViewModel
import com.lcw.feature.favorite.data.service.collection.CollectionService
import app.checkout.collection.CollectionRepository
import app.collection.create.CreateCollectionViewModel
import app.collection.detail.CollectionDetailUseCases
import app.collection.detail.CollectionDetailViewModel
import app.collection.detail.FlagHolder
import app.actions.EditCollectionViewModel as EditCollectionSheetViewModel
import app.collection.ui.EditCollectionUseCases
import app.collection.ui.EditCollectionViewModel
import app.language.LanguageStrings
import shop.tolook.VelneRioSource
import state.ToggleState
import favorites.ui.FavoriteSwipeState
import favorites.ui.FavoritesUseCase
import favorites.ui.FavoritesViewModel
import kotlinx.coroutines.runBlocking
import product.GetProductsUseCase
import app.mapper2.CheckoutMapper
import app.mapper2.ModelMapper
import app.core.EventListener2
import media.snapshot.SnapshotUtils
import app.country.view.CountrySelectViewModel
import app.home.HomeViewModel
import app.home.presentation.HomeTabViewModel
import app.home.LandingPageViewModel
import app.repository.HomeTabCacheRepository
import app.ui.animation.ConflatedFlowHolder
import app.ui.animation.FlowChannelHolder
import common.AnalyticsTracker2
import homepage.HomePageRepository
import favorite.FavoritePreferences
import locale.LocaleHelper
import menu.SuperAppMenuRepository
import orderdetail.ui.OrderDetailViewModel
import search.SearchInteractor
import app.checkout.coroutines.ProductDetailRepository
import app.personalization.mapper.PersonalizationMapper
import app.product.detail.ProductDetailMapper
import app.productdetail2.ProductDetailViewModel
import app.productdescription.ProductDescriptionViewModel
import app.storestock.StoreStockSizeViewModel
import app.precheckout.commentsphoto.CommentPhotosReader
import app.precheckout.commentsphoto.CommentsPhotoViewModel
import com.lcw.feature.precheckout.data.service.ProductDetailService
import kotlinx.coroutines.Dispatchers
import product.detail.mapper.ProductDetailUiMapper
import search.SearchRepository
import search.SearchViewModel
import session.BasketPreferences
import session.BasketSession
import session.BasketSessionContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.DependencyGraph
import app.di.ServiceFactory
import app.di.ProviderComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import hilt.generated.ComponentTag
import app.deeplink.SuperAppViewModel
import app.auth3.AuthViewModel
import appinfo.AppInfoProvider
import com.google.crypto.tink.internal.s_2
import injection.InstanceProvider
import app.config3.ConfigAwareBase
import app.events.EventSender
import com.lcw.feature.config.data.ConfigService
import com.lcw.feature.shared.flags.data.service.FeatureFlagService
import com.lcw.feature.user.data.service.AuthService
import localization.LocalizationProvider
import mapper.ListMapper
import repository.AnalyticsRepository
import repository.ApiRepository
import repository.DefaultAuthRepository
import toggle.ToggleManager
import app.account.AccountViewModel
import app.checkout.userinfo.UserInfoViewModel
import app.checkout.orderlist.OrderHistoryViewModel
import app.usecase.UserInfoUseCase
import com.lcw.feature.user.data.service.UserService
import app.signing.RequestSigner
import app.checkout.CardPointInfo
import app.amount.mapping.AuthMappers
import app.auth2.PasswordRepository
import app.worker2.SyncScope
import app.collect.CheckoutStore
import app.locale.LanguageSettings
import com.google.firebase.messaging.t_2
import session.SessionEventHandler
import app.locale.CountrySettings
import app.locale.LocalizedStrings
import app.core.AppHelpers
import app.core.StoreRepository
import app.productdetail3.SecurityResourcesReader
import app.store2.StoreStockStatusViewModel
import com.lcw.feature.product.data.service.StoreAddressService
import app.mapper2.ResponseMapper
import app.network.services.ServiceFactories
import app.onboarding.TutorialViewModel
import app.phoneverification.ContactUiStateMapper
import app.session4.CustomerSessionStore
import app.settings.AppSettings
import app.splash.BottomNavigationStateManager
import app.timeout.PaymentSession
import app.util11.createService
import app.util11.newRetrofitBuilder
import auth.AuthManager
import cache.CacheStore
import com.lcw.feature.checkout.data.service.BasketService
import com.lcw.feature.checkout.data.service.OrderService
import com.lcw.feature.precheckout.data.service.CategoryService
import com.lcw.feature.favorite.data.service.favorite.FavoriteService
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.data.service.SearchService
import com.lcw.feature.precheckout.data.service.TutorialService
import core.SessionStore
import country.CountryHelper
import helper.TuHelper
import homepage.HomepageDeeplinkBus
import insider.InsiderDeeplinkHandler
import preferences.ContextState
import retrofit2.Retrofit
import search.StringResourceHolder
import superapp.SuperAppPreferences
import superapp.TooltipPreferences
import trends.TrendSearchRepository
import tutorial.TutorialRepository
import user.UserPreferences
import app.webview2.WebViewViewModel
import explore.result.ExploreResultViewModel
import validation.InputValidator
import api.ApiResult
import api.failureResult
import kotlinx.coroutines.flow.flow

/**
 * The component of one view model, which Hilt's view-model factory builds for each request: it
 * makes the @HiltViewModel classes from the graph, keyed by their binary names as the activity
 * component's keys name them.
 */
class ViewModelComponentImpl(
    val graph: DependencyGraph,
    val retainedComponent: ProviderComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, ComponentTag {

    private val context get() = graph.componentHolder.context

    /** A service at the base URL of the user's country, as the graph builds its services. */
    private inline fun <reified T> service(): T {
        val countryHelper = graph.countryHelper.get() as CountryHelper
        return createService((graph.retrofitProvider.get() as Retrofit).newRetrofitBuilder(countryHelper), countryHelper)
    }

    val superAppViewModelProvider = Provider<ViewModel> {
        SuperAppViewModel(
            graph.networkState.get() as PaymentSession,
            TuHelper(service<HomeService>(), ResponseMapper(graph.httpClientProvider.get() as LocalizedStrings)),
            graph.countryHelper.get() as CountryHelper,
            UserPreferences(context),
            CacheStore(),
            SessionStore(graph.authManager.get() as CustomerSessionStore),
            SuperAppPreferences(context),
            TooltipPreferences(context),
            graph.clock.get() as BottomNavigationStateManager,
            InsiderDeeplinkHandler(),
            graph.httpClientProvider.get() as LocalizedStrings,
            AuthManager(context, graph.authManager.get() as CustomerSessionStore, ServiceFactories.provideJson()),
            HomepageDeeplinkBus(),
            ContextState(context),
            configSync(),
        )
    }

    /**
     * The start's config sync (app.sync.ConfigSyncJob) as it reads its holder: the configuration's
     * repository (a), the feature flags' source behind an events sender (b), the translations'
     * repository (c), the language (d) and the country (e).
     */
    private fun configSync() = s_2(
        InstanceProvider { ConfigAwareBase(Dispatchers.IO, context, service<ConfigService>(), ModelMapper()) },
        EventSender(dagger.Lazy { VelneRioSource(Dispatchers.IO, dagger.Lazy<Any?> { service<FeatureFlagService>() }, context) }),
        InstanceProvider {
            app.locale.RemoteConfigRepository(
                service<com.lcw.multilanguage.data.ApiService>(),
                (graph.languageDatabaseProvider.get() as com.lcw.multilanguage.data.db.LanguageValuesDatabase).languageValuesDao() as app.language3.ResponseCache,
                graph.httpClientProvider.get() as LocalizedStrings,
                graph.localeHelper.get() as LocaleHelper,
                graph.countryHelper.get() as CountryHelper,
                context,
            )
        },
        graph.localeHelper.get() as LanguageSettings,
        graph.countryHelper.get() as CountrySettings,
    )

    val tutorialViewModelProvider = Provider<ViewModel> {
        TutorialViewModel(
            ContextState(context),
            graph.createRepository(),
            graph.clock.get() as BottomNavigationStateManager,
            SessionStore(graph.authManager.get() as CustomerSessionStore),
            StringResourceHolder(graph.httpClientProvider.get() as LocalizedStrings),
            TutorialRepository(service<TutorialService>()),
        )
    }

    val homeViewModelProvider = Provider<ViewModel> {
        val superAppPreferences = SuperAppPreferences(context)
        val customerSessionStore = graph.authManager.get() as CustomerSessionStore
        val basketSessionContext = BasketSessionContext(
            superAppPreferences,
            graph.httpClientProvider.get() as LocalizedStrings,
            customerSessionStore,
        )
        HomeViewModel(
            basketSessionContext,
            graph.createRepository(),
            graph.dispatcherProvider.get() as FeatureFlagReader,
            CookiePreferences(context),
            EventListener2(),
            object : AnalyticsTracker2 {},
            customerSessionStore,
            superAppPreferences,
            TooltipPreferences(context),
            graph.verifierProvider.get() as ConfigRepository,
            HomePageRepository({ service<HomeService>() }, superAppPreferences, ServiceFactories.provideDispatcher()),
            graph.deviceInfoProvider.get() as FlowChannelHolder,
            graph.repositoryProvider.get() as ConflatedFlowHolder,
            basketSessionContext,
        )
    }

    val countrySelectViewModelProvider = Provider<ViewModel> {
        CountrySelectViewModel(
            savedStateHandle,
            graph.clock.get() as BottomNavigationStateManager,
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.countryHelper.get() as CountryHelper,
            graph.localeHelper.get() as LocaleHelper,
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    val homeTabViewModelProvider = Provider<ViewModel> {
        HomeTabViewModel(
            graph.createRepository(),
            homeTabCacheRepository(),
            graph.clock.get() as BottomNavigationStateManager,
            graph.httpClientProvider.get() as LocalizedStrings,
            savedStateHandle,
        )
    }

    val landingPageViewModelProvider = Provider<ViewModel> {
        LandingPageViewModel(
            graph.createRepository(),
            homeTabCacheRepository(),
            graph.httpClientProvider.get() as LocalizedStrings,
            savedStateHandle,
        )
    }

    val contactViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val configRepository = graph.verifierProvider.get() as ConfigRepository
        ContactViewModel(
            graph.sessionProvider.get() as CheckoutSavedState,
            strings,
            ContactUiStateMapper(strings, configRepository, graph.dispatcherProvider.get() as FeatureFlagReader),
            configRepository,
        )
    }

    /** The contact screen's phone number sheet: the two numbers that its arguments carry. */
    val phoneNumberViewModelProvider = Provider<ViewModel> {
        checkout.phonenumber.PhoneNumberViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    val shoppingCartViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        ShoppingCartViewModel(
            ServiceFactory(graph, 45).get() as BasketService,
            ShoppingCartMapper(
                CheckoutMapper(ModelMapper(), UiModelMapper(null), graph.dispatcherProvider.get() as FeatureFlagReader, strings),
                ModelMapper(),
                UiModelMapper(null),
                strings,
            ),
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            basketOptionRepository(),
            graph.authManager.get() as CustomerSessionStore,
            graph.sessionProvider.get() as CheckoutSavedState,
            graph.logSink.get() as SyncScope,
        )
    }

    val checkoutViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        CheckoutViewModel(
            strings,
            service<CheckoutService>(),
            mapper.CheckoutMapper(
                ShoppingCartMapper(
                    CheckoutMapper(ModelMapper(), UiModelMapper(null), graph.dispatcherProvider.get() as FeatureFlagReader, strings),
                    ModelMapper(),
                    UiModelMapper(null),
                    strings,
                ),
            ),
            graph.sessionProvider.get() as CheckoutSavedState,
            app.viewmodel.ServiceContainer(
                service<com.lcw.masterpass.data.service.MasterPassService>(), coroutine.TaskContext(), coroutine.TaskContext(),
                graph.authManager.get() as CustomerSessionStore, ServiceFactory(graph, 28).get() as app.payment2.PaymentViewModel,
            ),
        )
    }

    /** The account's discounts: the customer's campaign coupons. */
    val myDiscountsViewModelProvider = Provider<ViewModel> {
        app.coroutine.tasks.MyDiscountsViewModel(
            app.dispatch8.StoryLayerRegistry(service<com.lcw.feature.checkout.data.service.CampaignCouponService>()),
            graph.httpClientProvider.get() as LocalizedStrings,
        )
    }

    /** The account's saved cards: the customer's MasterPass cards, which the screen lists and deletes. */
    val savedCardsViewModelProvider = Provider<ViewModel> {
        checkout.savedcards.SavedCardsViewModel(
            graph.navigator(), EventListener2(),
            app.viewmodel.ServiceContainer(
                service<com.lcw.masterpass.data.service.MasterPassService>(), coroutine.TaskContext(), coroutine.TaskContext(),
                graph.authManager.get() as CustomerSessionStore, ServiceFactory(graph, 28).get() as app.payment2.PaymentViewModel,
            ),
            graph.httpClientProvider.get() as LocalizedStrings, graph.authManager.get() as CustomerSessionStore,
        )
    }

    /** The account's gift cards: the tabs screen, its cards page (the gift card service's cards) and its transactions page. */
    val giftCardTabsViewModelProvider = Provider<ViewModel> {
        app.giftcard3.GiftCardTabsViewModel(graph.httpClientProvider.get() as LocalizedStrings)
    }

    val giftCardTransactionViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.giftcard3.GiftCardTransactionViewModel(
            strings,
            ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, ServiceFactory(graph, 45).get() as BasketService),
            app.misc.HolderAdapter(),
        )
    }

    /** The add-gift-card dialog: a card added on the gift card service by its number and serial number. */
    val newGiftCardViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.giftcard.NewGiftCardViewModel(
            ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, ServiceFactory(graph, 45).get() as BasketService),
        )
    }

    val giftCardTabViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.giftcard3.GiftCardTabViewModel(strings, AppHelpers(0, null, null), service<GiftCardService>(), PreCheckoutUiMapper(strings))
    }

    /** The order confirmation: the placed order that checkout kept in the session, the page's template. */
    val orderConfirmationViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val templates = template.CheckoutTemplateRepository(ServiceFactory(graph, 45).get() as BasketService)
        orderconfirmation.OrderConfirmationViewModel(
            app.orderconfirmation.OrderConfirmationMapper(strings, graph.authManager.get() as CustomerSessionStore, 0),
            graph.sessionProvider.get() as CheckoutSavedState,
            templates,
            app.viewmodel.ServiceContainer(
                service<com.lcw.masterpass.data.service.MasterPassService>(), coroutine.TaskContext(), coroutine.TaskContext(),
                graph.authManager.get() as CustomerSessionStore, ServiceFactory(graph, 28).get() as app.payment2.PaymentViewModel,
            ),
            templates,
            strings,
            graph.createRepository(),
            templates,
        )
    }

    /** The MasterPass code dialog: MasterPass's code check on the app's MasterPass client, the dialog's texts and arguments. */
    val masterPassOtpViewModelProvider = Provider<ViewModel> {
        val payment = ServiceFactory(graph, 28).get() as app.payment2.PaymentViewModel
        app.masterpass.otp.OtpViewModel(
            app.util4.CommentView(payment),
            app.viewmodel.ServiceContainer(
                service<com.lcw.masterpass.data.service.MasterPassService>(), coroutine.TaskContext(), coroutine.TaskContext(),
                graph.authManager.get() as CustomerSessionStore, payment,
            ),
            graph.httpClientProvider.get() as LocalizedStrings,
            savedStateHandle,
        )
    }

    /** The address service's calls with the address rules' mapper, as the address screens' holders take them. */
    /** The home pages' cache, which the home tab and a landing page each get a new one of. */
    private fun homeTabCacheRepository() = HomeTabCacheRepository(
        { service<HomeService>() },
        SuperAppPreferences(context),
        ResponseMapper(graph.httpClientProvider.get() as LocalizedStrings),
        graph.countryHelper.get() as CountryHelper,
        graph.localeHelper.get() as LocaleHelper,
        graph.authManager.get() as CustomerSessionStore,
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString(),
        ServiceFactories.provideDispatcher(),
    )

    private fun addressDependencies(): CheckoutDependencies {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        val config = graph.verifierProvider.get() as ConfigRepository
        return CheckoutDependencies(
            Dispatchers.IO,
            { service<AddressService>() },
            AddressRuleMapper(strings, graph.countryHelper.get() as CountryHelper, config, graph.authManager.get() as CustomerSessionStore),
            mapper.CheckoutMapper(ShoppingCartMapper(CheckoutMapper(ModelMapper(), UiModelMapper(null), flags, strings), ModelMapper(), UiModelMapper(null), strings)),
            CheckoutModelMapper(),
            CheckoutMapper(strings, config),
            CheckoutModelMapper(),
            CheckoutModelMapper(),
            ResponseMapper(strings),
        )
    }

    /** The account's address book: the customer's addresses from the address service, deleted there. */
    val addressViewModelProvider = Provider<ViewModel> {
        AddressViewModel(
            graph.navigator(),
            app.remote.CartRepository(Dispatchers.IO, addressDependencies()),
            graph.sessionProvider.get() as CheckoutSavedState,
            LanguageStrings(graph.httpClientProvider.get() as LocalizedStrings),
        )
    }

    /** The address form's entry picker: the entries it was opened with, searched by name. */
    val locationSelectionViewModelProvider = Provider<ViewModel> {
        app.addressselect.AddressSelectionViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The gift card purchase screen: the card designs and amounts from the gift card service. */
    val buyGiftCardViewModelProvider = Provider<ViewModel> {
        accountform.BuyGiftCardViewModel(
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.countryHelper.get() as CountryHelper,
            service<GiftCardService>(),
        )
    }

    /** A store pickup address's sheet: its receiver's name and phone saved on the address service. */
    val updateStoreAddressViewModelProvider = Provider<ViewModel> {
        app.feature.state.UpdateStoreAddressViewModel(
            app.remote.ClientHolder(addressDependencies(), Dispatchers.IO),
            delivery.form.AddressUiMapper(
                graph.verifierProvider.get() as ConfigRepository,
                graph.httpClientProvider.get() as LocalizedStrings,
                graph.authManager.get() as CustomerSessionStore,
            ),
            savedStateHandle,
        )
    }

    /** The store pickup form: the cities and counties with stores, the receiver, the save on the address service. */
    val addStoreAddressViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val dependencies = addressDependencies()
        app.checkout.address8.AddStoreAddressViewModel(
            app.remote.CheckoutRepository(dependencies, Dispatchers.IO),
            app.remote.ConfigHolder(dependencies, Dispatchers.IO),
            strings,
            app.remote.ClientHolder(dependencies, Dispatchers.IO),
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
            savedStateHandle,
            app.checkout.address8.AddStoreAddressStrings(strings, app.checkout.address8.CurrentCustomer(graph.createHeaderProvider())),
            savedStateHandle,
        )
    }

    /** The pick point screen: the country's address rules and the pick points of the address service, the chosen one saved there. */
    val pickPointViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val dependencies = addressDependencies()
        app.address2.PickPointViewModel(
            strings,
            app.remote.ProductFetcher(Dispatchers.IO, dependencies),
            app.remote.CheckoutRepository(dependencies, Dispatchers.IO),
            app.remote.CartRepository(Dispatchers.IO, dependencies),
            app.remote.ClientHolder(dependencies, Dispatchers.IO),
            app.remote.ConfigHolder(dependencies, Dispatchers.IO),
            app.address.AddressStringsProvider(strings),
            app.remote.AddressRepository(dependencies.service.get(), dependencies.ruleMapper!!),
            app.product.CheckoutHelper(),
            CardPointInfo(),
            graph.countryHelper.get() as CountryHelper,
            graph.dispatcherProvider.get() as FeatureFlagReader,
            graph.authManager.get() as CustomerSessionStore,
            savedStateHandle,
        )
    }

    /** The store map of the store pickup form and of near stores: the stores of a city and county, or near the device's place, from the address service. */
    val storeMapViewModelProvider = Provider<ViewModel> {
        val dependencies = addressDependencies()
        app.store.map.StoreMapViewModel(
            app.remote.AddressRepository(dependencies.service.get(), dependencies.ruleMapper!!),
            app.remote.ProductFetcher(Dispatchers.IO, dependencies),
            app.location.LocationProvider(context),
            graph.httpClientProvider.get() as LocalizedStrings,
            savedStateHandle,
        )
    }

    /** Checkout's address sheet: the addresses it was opened with; a delete goes to the address service. */
    val addressSelectionSheetViewModelProvider = Provider<ViewModel> {
        app.checkout.address6.AddressSelectionViewModel(
            app.remote.CartRepository(Dispatchers.IO, addressDependencies()),
            graph.httpClientProvider.get() as LocalizedStrings,
            savedStateHandle,
            graph.authManager.get() as CustomerSessionStore,
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The add-address form: the country's address rules, a rule's entries and the saves on the address service. */
    val addAddressViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val dependencies = addressDependencies()
        checkout.address2.AddressViewModel(
            strings,
            app.remote.AddressRepository(dependencies.service.get(), dependencies.ruleMapper!!),
            app.remote.ProductFetcher(Dispatchers.IO, dependencies),
            app.remote.CheckoutRepository(dependencies, Dispatchers.IO),
            app.product.CheckoutHelper(),
            app.remote.ConfigHolder(dependencies, Dispatchers.IO),
            graph.countryHelper.get() as CountryHelper,
            graph.authManager.get() as CustomerSessionStore,
            app.remote.CartRepository(Dispatchers.IO, dependencies),
            graph.createRepository(),
            graph.dispatcherProvider.get() as FeatureFlagReader,
            graph.verifierProvider.get() as ConfigRepository,
            LanguageStrings(strings),
            savedStateHandle,
        )
    }

    val categoriesViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        CategoriesViewModel(
            SuperAppMenuRepository(
                { service<CategoryService>() },
                graph.createHeaderProvider(),
                graph.countryHelper.get() as CountrySettings,
                CategoryComponentMapper(strings, graph.verifierProvider.get() as ConfigRepository),
                ServiceFactories.provideDispatcher(),
            ),
            graph.createRepository(),
            SuperAppPreferences(context),
            graph.clock.get() as BottomNavigationStateManager,
            graph.sessionProvider.get() as CheckoutSavedState,
            graph.authManager.get() as CustomerSessionStore,
            StringResourceHolder(strings),
            MultiDelegate(graph.countryHelper.get()),
        )
    }

    /** The stylist's calls, each through PelriRoService on Dispatchers.IO. */
    private fun pelriRoUseCases(): app.pelriro.usecase.PelriRoUseCases {
        val useCase = app.pelriro.usecase.PelriRoUseCase(VelneRioSource(Dispatchers.IO, service<com.lcw.feature.precheckout.data.service.PelriRoService>(), null))
        return app.pelriro.usecase.PelriRoUseCases(useCase, useCase, useCase, useCase, useCase, useCase, useCase, useCase, useCase, useCase)
    }

    /** The stylist's profiles (PelriRoProfileFragment). */
    val pelriRoProfileViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        pelriro.profile.PelriRoViewModel(pelriRoUseCases(), StringResourceHolder(strings), graph.sessionProvider.get() as CheckoutSavedState, strings)
    }

    /** The stylist profile's edit dialog (ProfileEditDialogFragment). */
    val profileEditViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.profile.ProfileEditViewModel(app.mapper2.MapperLambda(strings), pelriRoUseCases(), strings)
    }

    /** The stylist's questionnaire (pelriro.PelriRoFragment), for the profile the stylist screens keep ("DS_PROFILE"). */
    val pelriRoQuestionsViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val session = graph.sessionProvider.get() as CheckoutSavedState
        val useCases = pelriRoUseCases().apply { profile = session.data["DS_PROFILE"] as? com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel }
        pelriro.PelriRoViewModel(useCases, graph.verifierProvider.get() as ConfigRepository, session, strings, ResourceProvider(strings))
    }

    /** The stylist's page of a profile (app.pelriro.PelriRoFragment): its banners, products and outfits. */
    val pelriRoProductViewModelProvider = Provider<ViewModel> {
        app.pelriro.PelriRoViewModel(
            graph.sessionProvider.get() as CheckoutSavedState, pelriRoUseCases(),
            app.pelriro.CookieSettingsLoader(graph.httpClientProvider.get() as LocalizedStrings, graph.verifierProvider.get() as ConfigRepository),
            graph.createRepository(),
        )
    }

    /** The birth year sheet of the stylist's questionnaire (YearPickerFragment). */
    val yearSelectionViewModelProvider = Provider<ViewModel> {
        app.precheckout.yearpicker.YearSelectionViewModel(repository.SimilarProductListBottomSheetFactory())
    }

    /** The stylist's outfit combines of a profile (OutfitCombinesFragment). */
    val outfitCombinesViewModelProvider = Provider<ViewModel> {
        app.outfit.OutfitCombinesViewModel(pelriRoUseCases(), app.media4.MultiHandler(), graph.sessionProvider.get() as CheckoutSavedState)
    }

    val barcodeSearchViewModelProvider = Provider<ViewModel> {
        app.barcode.BarcodeSearchViewModel(
            graph.clock.get() as BottomNavigationStateManager,
            EventListener2(),
            MultiDelegate(graph.countryHelper.get()),
            graph.createRepository(),
            app.barcode.StringResourceHolder(graph.httpClientProvider.get() as LocalizedStrings),
            SnapshotUtils(0),
            "",
            service<SearchService>(),
        )
    }

    val speechSearchViewModelProvider = Provider<ViewModel> {
        app.speech.SpeechSearchViewModel(
            app.strings.StringsHolder(graph.httpClientProvider.get() as LocalizedStrings),
            app.checkout.coroutines.SearchRepository(
                Dispatchers.IO,
                javax.inject.Provider { service<ProductListService>() },
                app.mapper2.RecentSearchDataSource(),
                graph.recentSearchDatabase.getStateBinding(),
                preferences.SearchPreferences(),
                graph.authManager.get() as CustomerSessionStore,
                ServiceFactories.provideJson(),
            ),
            graph.createRepository(),
            app.core.ServiceHolder(0, false),
            graph.clock.get() as BottomNavigationStateManager,
            object : app.markers.Marker2 {},
            SessionStore(graph.authManager.get() as CustomerSessionStore),
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /**
     * The photo search: the photo uploaded through the search service, the image search's settings
     * from its products repository (run on Dispatchers.IO), the session's confirmation flag.
     */
    val imageSearchViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val products = products.ProductRepository(
            { service<SearchService>() }, ServiceFactories.provideJson(), ListConfigProvider(ListConfigProvider.Settings(false), emptySet(), emptyList()),
            { service<ProductDetailService>() }, app.mapper2.ResponseMapper(strings),
        )
        val photoSearch = app.repository.ProductRepository(service<SearchService>())
        app.imagesearch.ImageSearchViewModel(
            graph.clock.get() as BottomNavigationStateManager,
            LanguageStrings(strings),
            strings,
            graph.authManager.get() as CustomerSessionStore,
            photoSearch,
            app.editor.MultiRoleHolder(Dispatchers.IO, products),
            RequestSigner(graph.getAndroidId(), graph.createLinkHelper()),
            graph.sessionProvider.get() as CheckoutSavedState,
            MultiDelegate(graph.countryHelper.get()),
            graph.createRepository(),
            usecase.UseCaseBundle(photoSearch, products, Dispatchers.IO),
        ).apply { profileHolderRef = app.misc.HolderAdapter(graph.authManager.get(), imageSearchPasswordRepository()) }
    }

    /** The account service's repository whose confirmation call a signed-in customer's approval of the photo search sends. */
    private fun imageSearchPasswordRepository(): PasswordRepository {
        val mapper = UiModelMapper()
        val mappers = AuthMappers(
            mapper, mapper, mapper, mapper, mapper, mapper, mapper, mapper, ModelMapper(), mapper, mapper, mapper,
            ModelMapper(), mapper, mapper, mapper, mapper, mapper, mapper,
        )
        return PasswordRepository(
            Dispatchers.IO, { service<AuthService>() }, graph.localeHelper.get() as LocaleHelper, mappers,
            { ServiceFactory(graph, 45).get() as BasketService },
        )
    }

    /** The objects found on the uploaded photo (the route's file, the photo kept in the saved state) and their products. */
    val selectProductViewModelProvider = Provider<ViewModel> {
        app.selectproduct.SelectProductViewModel(
            savedStateHandle,
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.sessionProvider.get() as CheckoutSavedState,
            app.repository.ProductRepository(service<SearchService>()),
            app.delegate.SelectProductEventDelegate(service<SearchService>()),
            app.coordinates.BoundingBoxMapper(),
            graph.createRepository(),
            MultiDelegate(graph.countryHelper.get()),
        )
    }

    /** The products a photo search found, as the select-product screen left them in the saved state. */
    val searchResultViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val featureFlags = graph.dispatcherProvider.get() as FeatureFlagReader
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val tempStore = graph.sessionProvider.get() as CheckoutSavedState
        app.product.state.SearchResultViewModel(
            app.product.state.SearchResultLabelsProvider(tempStore, strings),
            app.product.state.FavoriteRepository(service<FavoriteService>()),
            app.product.state.ProductRepository(
                ProductDetailRepository(
                    Dispatchers.IO,
                    { service<ProductDetailService>() },
                    ProductDetailMapper(ModelMapper(), ModelMapper(), strings, featureFlags, countryHelper),
                    PersonalizationMapper(ModelMapper()),
                    graph.localeHelper.get() as LocaleHelper,
                    countryHelper,
                    ServiceFactories.provideJson(),
                ),
            ),
            savedStateHandle,
            strings,
            graph.createRepository(),
            tempStore,
        )
    }

    val subcategoryViewModelProvider = Provider<ViewModel> {
        app.subcategory.SubcategoryViewModel(
            graph.createRepository(),
            MultiDelegate(graph.countryHelper.get()),
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    val categoryViewModelProvider = Provider<ViewModel> {
        app.precheckout.navigation.CategoryViewModel(
            graph.clock.get() as BottomNavigationStateManager,
            MultiDelegate(graph.countryHelper.get()),
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    val tabViewModelProvider = Provider<ViewModel> {
        TabViewModel(FavoriteContainerSource(graph.httpClientProvider.get() as LocalizedStrings, FavoritePreferences(context)))
    }

    val orderDetailViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        OrderDetailViewModel(
            ServiceFactory(graph, 35).get() as OrderService,
            savedStateHandle,
            graph.sessionProvider.get() as CheckoutSavedState,
            CheckoutMapper(
                mapper.CheckoutMapper(ShoppingCartMapper(CheckoutMapper(ModelMapper(), UiModelMapper(null), flags, strings), ModelMapper(), UiModelMapper(null), strings)),
                UiModelMapper(null),
                ModelMapper(),
                CommentSummaryMapper(ModelMapper(), strings, graph.authManager.get() as CustomerSessionStore),
                flags,
            ),
        )
    }

    /** The order cancel's reason dialog: the reasons in its arguments and its texts. */
    val cancelReasonViewModelProvider = Provider<ViewModel> {
        cancelorder.CancelReasonViewModel(savedStateHandle, PreCheckoutUiMapper(graph.httpClientProvider.get() as LocalizedStrings))
    }

    /** The pick list sheet (the cancel reason's picker): its texts and entries come from its arguments. */
    val sortingSelectionViewModelProvider = Provider<ViewModel> {
        app.sorting.SelectionViewModel(ConfigManager(graph.verifierProvider.get() as ConfigRepository), savedStateHandle)
    }

    /** The order return screen: a shipment's returnable items and the return reasons, from the order service. */
    val orderReturnViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val orders = ServiceFactory(graph, 35).get() as OrderService
        val returnMapper = orderReturnMapper(strings)
        app.action.OrderReturnViewModel(
            strings,
            app.action.OrderReturnRepository(orders, CheckoutModelMapper()),
            app.action.ReturnRepository(orders, ServiceFactory(graph, 34).get() as com.lcw.feature.checkout.data.service.GeoBlockingService, returnMapper),
            app.action.ShippingArgs(orders),
            returnMapper,
            graph.clock.get() as BottomNavigationStateManager,
            graph.authManager.get() as CustomerSessionStore,
            graph.sessionProvider.get() as CheckoutSavedState,
            graph.createRepository(),
            savedStateHandle,
        )
    }

    /** The return screens' mapper of the order service's return answers. */
    private fun orderReturnMapper(strings: LocalizedStrings) = app.basket.mapper.OrderReturnMapper(
        strings, UiModelMapper(null), graph.countryHelper.get() as CountryHelper, ConfigManager(graph.verifierProvider.get() as ConfigRepository),
    )

    /** The return option screen: the return methods, refund options and refund countries of the order's return, from the order service. */
    val returnOptionViewModelProvider = Provider<ViewModel> {
        val orders = ServiceFactory(graph, 35).get() as OrderService
        val dependencies = addressDependencies()
        val returnMapper = orderReturnMapper(graph.httpClientProvider.get() as LocalizedStrings)
        app.checkout.returns.ReturnOptionViewModel(
            graph.httpClientProvider.get() as LocalizedStrings,
            app.collect2.ShippingArgs(orders, returnMapper),
            app.remote.AddressRepository(dependencies.service.get(), dependencies.ruleMapper!!),
            app.remote.ClientHolder(dependencies, Dispatchers.IO),
            app.collect2.PaymentArgs(orders),
            graph.sessionProvider.get() as CheckoutSavedState,
            savedStateHandle,
            app.collect2.RefundRepository(orders),
            app.collect2.PaymentRepository(orders),
            app.collect2.PaymentRepository(orders),
            graph.countryHelper.get() as CountryHelper,
        )
    }

    /** The new IBAN form of a return's refund: its page rules, countries and banks, and the account it saves, from the order service. */
    val returnOptionViewModel2Provider = Provider<ViewModel> {
        val orders = ServiceFactory(graph, 35).get() as OrderService
        val dependencies = addressDependencies()
        app.checkout.returns.ReturnOptionViewModel2(
            graph.httpClientProvider.get() as LocalizedStrings,
            StoreRepository(service<StoreAddressService>()),
            app.action.ReturnRepository(orders, ServiceFactory(graph, 34).get() as com.lcw.feature.checkout.data.service.GeoBlockingService, orderReturnMapper(graph.httpClientProvider.get() as LocalizedStrings)),
            app.payment.card.PaymentRepository(app.core.NetworkClient(service<com.obremex.obremex_sdk.data.remote.ObremexSdkApi>())),
            app.remote.AddressRepository(dependencies.service.get(), dependencies.ruleMapper!!),
            graph.countryHelper.get() as CountryHelper,
            // The form reads no switch; none is on.
            object : ToggleManager {
                override fun isEnabled(key: String) = false
            },
            graph.verifierProvider.get() as ConfigRepository,
        )
    }

    /** The completed return screen: the return completed by the order service, for the items the return option screen left in the checkout's saved state. */
    val completeReturnViewModelProvider = Provider<ViewModel> {
        app.checkout.ui.CompleteReturnViewModel(
            events.ViewEventFlow(),
            barcode.CompleteReturnRepository(ServiceFactory(graph, 35).get() as OrderService),
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.sessionProvider.get() as CheckoutSavedState,
            savedStateHandle,
        )
    }

    /** The order detail's invoice export. */
    val pdfExportViewModelProvider = Provider<ViewModel> {
        app.pdf.PdfExportViewModel(context.applicationContext as android.app.Application, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** A product's delivery, return and exchange page: the section the product detail left in the checkout's saved state. */
    val productReturnExchangeViewModelProvider = Provider<ViewModel> {
        returnexchange.ProductReturnExchangeViewModel(graph.sessionProvider.get() as CheckoutSavedState)
    }

    /** A product's campaigns page: the campaign section the product detail left in the checkout's saved state. */
    val lormeVexViewModelProvider = Provider<ViewModel> {
        lormevex.LormeVexViewModel(graph.sessionProvider.get() as CheckoutSavedState)
    }

    /** A digital card's receiver info resend sheet (the order detail's digital card row). */
    val receiverInfoViewModelProvider = Provider<ViewModel> {
        app.jalmevel.ReceiverInfoViewModel(
            app.jalmevel.PriteRixDataRepository(graph.httpClientProvider.get() as LocalizedStrings, graph.countryHelper.get() as CountrySettings, ServiceFactory(graph, 35).get() as OrderService),
            app.jalmevel.UserLoginUseCases(),
            graph.authManager.get() as CustomerSessionStore,
        )
    }

    /** A guest's order tracking (the auth screen's Order tracking): the order looked up on the order service by its number and e-mail or phone. */
    val orderTrackingViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        val ui = UiModelMapper(null)
        val model = CheckoutModelMapper()
        val mappers = app.basket.mapper.OrderMappers(
            ui, model, CheckoutMapper(ModelMapper(), ui, flags, strings), model, model, model, orderReturnMapper(strings), model, model, ui, ui, model, ui,
        )
        app.ordertracking.OrderTrackingViewModel(
            graph.createRepository(),
            app.checkout.address3.OrderRepository(Dispatchers.IO, mappers, dagger.Lazy { ServiceFactory(graph, 35).get() as OrderService }),
            contactform.LoginFlagsRepository(strings, countryHelper, flags, graph.verifierProvider.get() as ConfigRepository),
            graph.sessionProvider.get() as CheckoutSavedState, app.validation.TextFieldValidator(app.validation2.ErrorMessageProvider(strings), 0),
            countryHelper, app.product.CheckoutHelper(), countryHelper, strings, validations(strings),
            graph.authManager.get() as CustomerSessionStore, flags, savedStateHandle,
        )
    }

    /** The phone verification screen (a signed-in customer without a confirmation e-mail): the customer's number from its route. */
    val phoneVerificationViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        app.phoneverification.PhoneVerificationViewModel(
            validations(strings), app.collect.PhoneVerifier(service<AuthService>()),
            app.collect.OtpRegistrationFlows(VelneRioSource(Dispatchers.IO, dagger.Lazy<Any?> { service<UserService>() }, null), Dispatchers.IO, graph.authManager.get() as CustomerSessionStore),
            app.checkout.CheckoutRouter(), graph.clock.get() as BottomNavigationStateManager, app.product.CheckoutHelper(),
            ContactUiStateMapper(strings, graph.verifierProvider.get() as ConfigRepository, flags), flags,
            graph.countryHelper.get() as CountryHelper, strings, savedStateHandle,
        )
    }

    /** The order address edit screen: its tabs' titles and the order's addresses that the order detail left in the checkout's saved state. */
    val orderAddressEditViewModelProvider = Provider<ViewModel> {
        app.checkout.address7.AddressEditViewModel(
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.sessionProvider.get() as CheckoutSavedState,
            savedStateHandle,
        )
    }

    /** An order address form (a tab of the order address edit screen): the country's address rules and the order's address saved on the address service. */
    val orderAddressViewModelProvider = Provider<ViewModel> {
        val dependencies = addressDependencies()
        val rules = app.remote.AddressRepository(dependencies.service.get(), dependencies.ruleMapper!!)
        app.checkout.address.AddressViewModel(
            graph.httpClientProvider.get() as LocalizedStrings,
            app.remote.ProductFetcher(Dispatchers.IO, dependencies),
            app.remote.CheckoutRepository(dependencies, Dispatchers.IO),
            app.remote.CartRepository(Dispatchers.IO, dependencies),
            app.checkout.address.GeoBlockingHelper(),
            graph.countryHelper.get() as CountryHelper,
            graph.dispatcherProvider.get() as FeatureFlagReader,
            rules,
            rules,
            rules,
            app.remote.ProductFetcher(Dispatchers.IO, dependencies),
            savedStateHandle,
        )
    }

    /** What the order address edit screen's forms hand their effects to. */
    val orderAddressEffectsViewModelProvider = Provider<ViewModel> { app.otp.ShowOtpFragmentViewModel() }

    val searchViewModelProvider = Provider<ViewModel> {
        SearchViewModel(
            service<SearchService>(),
            service<FavoriteService>(),
            graph.httpClientProvider.get() as LocalizedStrings,
            SearchInteractor(TrendSearchRepository { service<SearchService>() }),
            savedStateHandle,
            domain.CatalogUseCase(Dispatchers.IO, service<com.lcw.feature.precheckout.data.service.WidgetService>(), app.mapper2.HomeMapper(ModelMapper())),
        )
    }

    val storeStockStatusViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val storeAddressService = service<StoreAddressService>()
        StoreStockStatusViewModel(
            AppHelpers(storeAddressService),
            StoreRepository(storeAddressService),
            SecurityResourcesReader(strings, graph.dispatcherProvider.get() as FeatureFlagReader),
            strings,
            savedStateHandle,
        )
    }

    /** A shared wish list (route PelsaBexWishList, from its link): its products, moved into the basket on go-to-cart. */
    val pelsaBexWishlistViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val basketService = ServiceFactory(graph, 45).get() as BasketService
        val basket = app.coroutines.BasketFlows(
            imageSearchPasswordRepository(), graph.logSink.get() as SyncScope, Dispatchers.IO,
            ShoppingCartMapper(CheckoutMapper(ModelMapper(), UiModelMapper(null), graph.dispatcherProvider.get() as FeatureFlagReader, strings), ModelMapper(), UiModelMapper(null), strings),
        )
        pelsabex.wishlist.PelsaBexWishlistViewModel(
            app.coroutines.BasketUseCases(
                applyCoupon = basket, pelsaBex = basket, changeShoppingCart = basket, createWishList = app.misc.FilterUiBase(),
                getWishList = ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, basketService),
                addMultipleToShoppingCard = EventListener2(), deleteCartItem = basket,
                checkoutTemplate = app.signing.RequestSigner(graph.getAndroidId(), graph.createLinkHelper()),
                getShoppingCart = basket, orderSummary = connection.ConnectionFactory(), updateCartItem = basket, changeGiftBoxGiftNote = basket,
                addOrRemoveFavorite = favoriteRepository(strings, graph.authManager.get() as CustomerSessionStore, service<FavoriteService>()),
                customerDetail = app.collect.CollectSource(), recommendationTopPicks = com.google.firebase.messaging.EditCollectionBottomSheet(),
                cartSuggestions = app.suggest.CartSuggestionProvider(),
            ),
            graph.clock.get() as BottomNavigationStateManager,
            graph.sessionProvider.get() as CheckoutSavedState,
            strings,
            savedStateHandle,
        )
    }

    val productDetailViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val featureFlags = graph.dispatcherProvider.get() as FeatureFlagReader
        val countryHelper = graph.countryHelper.get() as CountryHelper
        ProductDetailViewModel(
            ProductDetailRepository(
                Dispatchers.IO,
                { service<ProductDetailService>() },
                ProductDetailMapper(ModelMapper(), ModelMapper(), strings, featureFlags, countryHelper),
                PersonalizationMapper(ModelMapper()),
                graph.localeHelper.get() as LocaleHelper,
                countryHelper,
                ServiceFactories.provideJson(),
            ),
            ProductDetailUiMapper(strings, featureFlags),
            featureFlags,
            strings,
            graph.sessionProvider.get() as CheckoutSavedState,
            savedStateHandle,
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            graph.createRepository(),
            graph.logSink.get() as SyncScope,
        )
    }

    /**
     * A product's comments: loaded, voted on and sorted through the evaluation and product detail
     * services, with the ratings' summary the product page left in the session's store.
     */
    val commentSummaryViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val session = graph.authManager.get() as CustomerSessionStore
        val featureFlags = graph.dispatcherProvider.get() as FeatureFlagReader
        val countryHelper = graph.countryHelper.get() as CountryHelper
        CommentSummaryViewModel(
            strings,
            CommentRepository(
                service<EvaluationService>(), service<ProductDetailService>(), CommentSummaryMapper(ModelMapper(), strings, session),
                service<CommentService>(),
            ),
            products.ProductRepository(
                { service<SearchService>() }, ServiceFactories.provideJson(), ListConfigProvider(ListConfigProvider.Settings(false), emptySet(), emptyList()),
                { service<ProductDetailService>() }, app.mapper2.ResponseMapper(strings),
            ),
            session,
            SelectionModelBuilder(strings),
            ProductDetailRepository(
                Dispatchers.IO,
                { service<ProductDetailService>() },
                ProductDetailMapper(ModelMapper(), ModelMapper(), strings, featureFlags, countryHelper),
                PersonalizationMapper(ModelMapper()),
                graph.localeHelper.get() as LocaleHelper,
                countryHelper,
                ServiceFactories.provideJson(),
            ),
            savedStateHandle,
            c1_2(),
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
            CommentFilterMapper(strings),
            graph.navigator(),
            PreCheckoutUiMapper(strings),
        )
    }

    /** The comments' filter screen: its filter groups from the evaluation service, the choices the comments screen left. */
    val commentFilterViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val session = graph.authManager.get() as CustomerSessionStore
        CommentFilterViewModel(
            graph.sessionProvider.get() as CheckoutSavedState,
            session,
            CommentFilterUseCase(service<EvaluationService>(), CommentSummaryMapper(ModelMapper(), strings, session)),
            savedStateHandle,
            graph.createRepository(),
            CommentFilterMapper(strings),
            resourceprovider.StringResourceProvider(strings),
        )
    }

    /** My evaluations: the screen's two tabs and its title. */
    val evaluationsViewModelProvider = Provider<ViewModel> {
        evaluation.EvaluationsViewModel(
            repository.EvaluationsRepository(
                service<EvaluationService>(),
                CommentSummaryMapper(ModelMapper(), graph.httpClientProvider.get() as LocalizedStrings, graph.authManager.get() as CustomerSessionStore),
            ),
            graph.authManager.get() as CustomerSessionStore,
            graph.sessionProvider.get() as CheckoutSavedState, PreCheckoutUiMapper(graph.httpClientProvider.get() as LocalizedStrings),
        )
    }

    /** The products waiting for the customer's evaluation (my evaluations' first tab). */
    val waitingEvaluationViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val session = graph.authManager.get() as CustomerSessionStore
        app.functions.WaitingEvaluationViewModel(
            graph.sessionProvider.get() as CheckoutSavedState,
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            favoriteRepository(strings, session, service<FavoriteService>()),
            c1_2(), stream.section.SectionHandler(null, null), strings, app.support2.CompositeHelper(0), PreCheckoutUiMapper(strings),
        )
    }

    /** Writing an evaluation: the waiting product kept under "evaluation", its rating, comment and photos, sent as a comment. */
    val productEvaluationViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.checkout.sync.ProductEvaluationViewModel(
            graph.sessionProvider.get() as CheckoutSavedState, graph.authManager.get() as CustomerSessionStore, PreCheckoutUiMapper(strings),
            graph.verifierProvider.get() as ConfigRepository, strings, app.product.evaluation.EvaluationImageFilter(),
            app.camera.EvaluationCameraContext(context, app.camera.EvaluationImageProcessor(context)),
            CommentRepository(
                service<EvaluationService>(), service<ProductDetailService>(),
                CommentSummaryMapper(ModelMapper(), strings, graph.authManager.get() as CustomerSessionStore), service<CommentService>(),
            ),
        )
    }

    /** The evaluation's success screen: its texts and the way back to shopping. */
    val evaluationSuccessViewModelProvider = Provider<ViewModel> {
        evaluation2.EvaluationViewModel(
            navigation.Navigator(0, false), resources.StringsProvider(graph.httpClientProvider.get() as LocalizedStrings),
            graph.authManager.get() as CustomerSessionStore, graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The customer's published evaluations (my evaluations' second tab). */
    val myEvaluationViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        comment.evaluation.EvaluationViewModel(
            CommentRepository(
                service<EvaluationService>(), service<ProductDetailService>(),
                CommentSummaryMapper(ModelMapper(), strings, graph.authManager.get() as CustomerSessionStore), service<CommentService>(),
            ),
            app.resources.ResourceProvider(strings, context),
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The combine list (a category's menu item of type 15): the looks of its view key, page by page. */
    val combineListViewModelProvider = Provider<ViewModel> {
        app.product2.CombineListViewModel(
            app.routing.Router(), graph.clock.get() as BottomNavigationStateManager, savedStateHandle,
            app.product2.CombineListRepository(service<com.lcw.feature.precheckout.data.service.CombineListService>()),
        )
    }

    /** The product page's share sheet: the link and title the page hands it, the apps a share goes to. */
    val productShareViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        ProductShareViewModel(
            graph.createRepository(),
            strings,
            ProductShareHelper(context, strings),
            MultiDelegate(graph.countryHelper.get()),
            savedStateHandle,
        )
    }

    /** The comments' sort sheet: the options the comments screen left in the session's store. */
    val selectionViewModelProvider = Provider<ViewModel> {
        SelectionViewModel(graph.verifierProvider.get() as ConfigRepository, graph.sessionProvider.get() as CheckoutSavedState)
    }

    val productListViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val productListService = service<ProductListService>()
        val filterProcessor = FilterListProcessor(
            OptionSource(strings), FilterSettings(strings), ResultMapper(strings), SelectedOptionJoiner(strings),
            StringResourceProvider(strings), FilterStrings(strings),
        )
        ProductListViewModel(
            savedStateHandle,
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            ProductStateStore(productListService, FilterUiMapper(ModelMapper(), ModelMapper(), strings)),
            strings,
            ProductRepository(ServiceFactory(graph, 45).get() as BasketService, productListService),
            graph.navigator(),
            Router(),
            c1_2(),
            graph.clock.get() as BottomNavigationStateManager,
            AppConfigStore(),
            UserSession(),
            graph.sessionProvider.get() as CheckoutSavedState,
            BarcodeData(),
            ConfigManager(graph.verifierProvider.get() as ConfigRepository),
            graph.createRepository(),
            ProductListHelper(),
            graph.localeHelper.get() as LocaleHelper,
            graph.countryHelper.get() as CountryHelper,
            AuthManager(context, graph.authManager.get() as CustomerSessionStore, ServiceFactories.provideJson()),
            "ProductListViewModel",
            filterProcessor,
            filterProcessor,
        )
    }

    val authViewModelProvider = Provider<ViewModel> {
        val customerSessionStore = graph.authManager.get() as CustomerSessionStore
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val authManager = AuthManager(context, customerSessionStore, ServiceFactories.provideJson())
        val authRepository = DefaultAuthRepository(service<AuthService>(), customerSessionStore, countryHelper, authManager)
        AuthViewModel(
            s_2(),
            customerSessionStore,
            graph.createRepository(),
            AppInfoProvider(context),
            c1_2(),
            authRepository,
            countryHelper,
            object : AnalyticsRepository {},
            graph.createDeviceInfo(),
            strings,
            authRepository,
            object : ApiRepository {},
            graph.clock.get() as BottomNavigationStateManager,
            ListMapper(),
            ConfigManager(graph.verifierProvider.get() as ConfigRepository),
            LocalizationProvider(strings, countryHelper),
            // The view model reads no switch; none is on.
            object : ToggleManager {
                override fun isEnabled(key: String) = false
            },
            countryHelper,
            authManager,
            graph.localeHelper.get() as LocaleHelper,
            savedStateHandle,
        )
    }

    /**
     * The favourites list: its pages from the favourite service, removals through the favourites'
     * store and service, feature switches from the flags store. The basket adds and the two product
     * widgets (last viewed, most liked) have no service in this build yet: their calls fail.
     */
    val favoritesViewModelProvider = Provider<ViewModel> {
        val favoriteService = service<FavoriteService>()
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        val noService: suspend () -> Nothing = { error("no service for this call in this build") }
        FavoritesViewModel(
            FavoritesUseCase(favoriteService),
            CartRepository({ noService() }, { noService() }),
            AuthManager(context, graph.authManager.get() as CustomerSessionStore, ServiceFactories.provideJson()),
            PrefsFavoriteManager(context, favoriteService),
            GetProductsUseCase { noService() },
            savedStateHandle,
            FavoriteSwipeState(),
            GetProductsUseCase { noService() },
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
            object : ToggleManager {
                override fun isEnabled(key: String) = runBlocking { flags.isFlagEnabled(key) }
            },
            graph.countryHelper.get() as CountryHelper,
            ResourceProvider(graph.httpClientProvider.get() as LocalizedStrings),
        )
    }

    /** The favourites container's collections tab: the customer's and the followed collections from the collection service. */
    val collectionListViewModelProvider = Provider<ViewModel> {
        CollectionListViewModel(service<CollectionService>(), graph.httpClientProvider.get() as LocalizedStrings)
    }

    val createCollectionViewModelProvider = Provider<ViewModel> {
        val dispatcher = ServiceFactories.provideDispatcher()
        val repository = CollectionRepository(VelneRioSource(dispatcher, null, null), graph.settingsProvider.get() as ToggleState, dispatcher, 0)
        CreateCollectionViewModel(
            savedStateHandle,
            graph.httpClientProvider.get() as LocalizedStrings,
            repository,
            repository,
            repository,
            service<CollectionService>(),
        )
    }

    /** The collection page's edit sheet (app.actions.EditCollectionBottomSheet): its options for the collection in its arguments. */
    val editCollectionSheetViewModelProvider = Provider<ViewModel> {
        EditCollectionSheetViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The collection picker sheet (app.collection.sheet.SimplifiedCollectionBottomSheet): the collections in its arguments. */
    val simplifiedCollectionViewModelProvider = Provider<ViewModel> {
        app.collection.sheet.SimplifiedCollectionViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The collection editing screen (route EditCollection): its products to add, remove or move, and deleting the collection. */
    val editCollectionViewModelProvider = Provider<ViewModel> {
        EditCollectionViewModel(
            EditCollectionUseCases(service<CollectionService>(), graph.settingsProvider.get() as ToggleState),
            SnapshotUtils(0),
            LanguageStrings(graph.httpClientProvider.get() as LocalizedStrings),
            savedStateHandle,
        )
    }

    /** The favourites edit screen (route EditFavorite): the favourites to select, delete or put in a collection. */
    val favoriteEditViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val session = graph.authManager.get() as CustomerSessionStore
        val favoriteService = service<FavoriteService>()
        val favoriteManager = FavoriteManager(graph.createFavoriteOptionStore(), favoriteService)
        FavoriteEditViewModel(
            SimplifiedCollectionUseCase(service<CollectionService>()),
            GetCollectionItemUseCase(service<CollectionService>()),
            RemoveCollectionUseCase(favoriteService),
            app.search3.SearchRepository(service<app.search3.ApiService>(), Dispatchers.IO),
            SnapshotUtils(0),
            strings,
            session,
            graph.dispatcherProvider.get() as FeatureFlagReader,
            favoriteManager,
            favoriteRepository(strings, session, favoriteService),
        )
    }

    /** The shared favourite list (route SharedFavorite, from its link): its pages from the favourite service. */
    val sharedFavoriteViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val favoriteService = service<FavoriteService>()
        val favoriteManager = PrefsFavoriteManager(context, favoriteService)
        app.ui.actions.SharedFavoriteViewModel(
            favoriteRepository(strings, graph.authManager.get() as CustomerSessionStore, favoriteService),
            graph.createRepository(),
            ViewModelLazy(ViewModel::class, { ViewModelStore() }, { ViewModelProvider.NewInstanceFactory() }),
            app.core.ServiceHolder(0, false),
            ResourceProvider(strings),
            favoriteManager,
            ResourceProvider(strings),
            graph.navigator(),
            strings,
            savedStateHandle,
            graph.dispatcherProvider.get() as FeatureFlagReader,
        )
    }

    /** The notifications screen (route Notifications, from the account): the notifications that the app keeps. */
    val notificationSearchViewModelProvider = Provider<ViewModel> {
        checkout.notifications.NotificationSearchViewModel(
            graph.httpClientProvider.get() as LocalizedStrings,
            notificationdata.NotificationSource(notificationdata.MessageCenterNotifications(), ServiceFactories.provideJson(), Dispatchers.IO),
        )
    }

    /** The favourites' store with its services, as the favourites edit and shared list screens use it. */
    private fun favoriteRepository(strings: LocalizedStrings, session: CustomerSessionStore, favoriteService: FavoriteService): FavoriteRepository {
        val mapper = UiModelMapper()
        val passwordRepository = PasswordRepository(
            Dispatchers.IO, { service<AuthService>() }, graph.localeHelper.get() as LocaleHelper,
            AuthMappers(
                mapper, mapper, mapper, mapper, mapper, mapper, mapper, mapper, ModelMapper(), mapper, mapper, mapper,
                ModelMapper(), mapper, mapper, mapper, mapper, mapper, mapper,
            ),
            { ServiceFactory(graph, 45).get() as BasketService },
        )
        return FavoriteRepository(
            passwordRepository, PrefsFavoriteManager(context, favoriteService), Dispatchers.IO, favoriteService, ServiceFactory(graph, 45).get() as BasketService,
            service<EvaluationService>(), CommentSummaryMapper(ModelMapper(), strings, session), session,
        )
    }

    val collectionDetailViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val featureFlags = graph.dispatcherProvider.get() as FeatureFlagReader
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val productDetailRepository = ProductDetailRepository(
            Dispatchers.IO,
            { service<ProductDetailService>() },
            ProductDetailMapper(ModelMapper(), ModelMapper(), strings, featureFlags, countryHelper),
            PersonalizationMapper(ModelMapper()),
            graph.localeHelper.get() as LocaleHelper,
            countryHelper,
            ServiceFactories.provideJson(),
        )
        CollectionDetailViewModel(
            CollectionDetailUseCases(service<CollectionService>(), productDetailRepository),
            strings,
            MultiDelegate(graph.countryHelper.get()),
            featureFlags,
            graph.authManager.get() as CustomerSessionStore,
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
            FlagHolder(),
            savedStateHandle,
        )
    }

    val accountViewModelProvider = Provider<ViewModel> {
        val store = graph.authManager.get() as CustomerSessionStore
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val mapper = UiModelMapper()
        val mappers = AuthMappers(
            mapper, mapper, mapper, mapper, mapper, mapper, mapper, mapper, ModelMapper(), mapper, mapper, mapper,
            ModelMapper(), mapper, mapper, mapper, mapper, mapper, mapper,
        )
        val passwordRepository = PasswordRepository(
            Dispatchers.IO, { service<AuthService>() }, graph.localeHelper.get() as LocaleHelper, mappers,
            { ServiceFactory(graph, 45).get() as BasketService },
        )
        AccountViewModel(
            CheckoutStore(
                passwordRepository, store, FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
                graph.logSink.get() as SyncScope, Dispatchers.IO,
            ),
            graph.createRepository(),
            graph.dispatcherProvider.get() as FeatureFlagReader,
            graph.clock.get() as BottomNavigationStateManager,
            SessionEventHandler(),
            t_2(graph.createLocaleStore(), graph.localeHelper.get(), graph.countryHelper.get(), store, graph.getAndroidId()),
            strings,
            // The menu's texts: its strings, the country and the language settings, the session.
            t_2(graph.createLocaleStore(), graph.countryHelper.get() as CountrySettings, graph.localeHelper.get() as LanguageSettings, store, strings),
        )
    }

    /**
     * The code's dialog (OtpFragment): a new account's code goes to the auth service with the register
     * form, a password change's with the current and the new password. The other kinds of code have
     * no service in this build yet: their calls fail.
     */
    val otpViewModelProvider = Provider<ViewModel> {
        val customerSessionStore = graph.authManager.get() as CustomerSessionStore
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val authManager = AuthManager(context, customerSessionStore, ServiceFactories.provideJson())
        val accounts = DefaultAuthRepository(service<AuthService>(), customerSessionStore, countryHelper, authManager)
        val noService = flow<ApiResult> { emit(failureResult(IllegalStateException("no service for this call in this build"))) }
        val codes = object : login.LoginUseCase, card.DigitalCardUseCase, address.AddressUseCase, user.PasswordUseCase,
            phone.PhoneUseCase {
            override fun login(phoneNumber: String, code: String?) = noService
            // The digital card's receiver sent again (the resend sheet's code): the order and the receiver are in the dialog's arguments.
            override fun resendPriteRix(code: String?) = flow {
                emit(api.responseResult("digital card resend") {
                    service<AuthService>().postResendPriteRixInfo(app.priterix.model.ResendPriteRixRequest(
                        savedStateHandle["orderId"], code, true, savedStateHandle["phoneNumber"], savedStateHandle["username"],
                    ))
                })
            }
            override fun sendOtp(phoneNumber: String) = noService
            override fun verify(userInfo: com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel?, code: String) = noService
            override fun sendResetPasswordOtp(phoneNumber: String) = noService
            override fun checkResetPasswordCode(phoneNumber: String, code: String) = noService
            override fun sendUpdatePasswordOtp(phoneNumber: String) = noService
            // The password change's code: the dialog's arguments hold the current and the new password and the phone.
            override fun updatePassword(userInfo: com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel?, code: String) = flow {
                emit(api.responseResult("password change request") {
                    service<AuthService>().getChangePassword(user.changepassword.ChangePasswordRequest(
                        savedStateHandle["oldPassword"], savedStateHandle["password"], savedStateHandle["phoneNumber"], code, savedStateHandle["phoneNumberArea"],
                    ))
                })
            }
            // The customer's update with the code sent to the new number (updatecustomerend); a status other than 200 is the server's refusal.
            override fun savePhoneNumber(phoneNumber: String, code: String) = flow {
                val customer = customerSessionStore.getCustomer()
                val answer = api.responseResult("customer update") {
                    service<UserService>().updateCustomerEnd(app.user.model.UpdateCustomerRequest(
                        customer.email, customer.firstName, customer.lastName, savedStateHandle["phoneNumberArea"], phoneNumber,
                        activationCode = code, birthDate = customer.dateOfBirth, languageId = customer.languageId, customerEmail = customer.email,
                    ))
                }
                val status = ((answer as? api.SuccessResult)?.args as? app.network.model.BaseResponse)?.status
                emit(if (status == null || status.getCode() == 200) answer else api.Failure(result.LoadingMode.Content,
                    IllegalStateException(status.getMessage()), listOf(result.FormResult(status.getCode().toString(), status.getMessage().orEmpty()))))
            }
        }
        val guestCodes = object : phone.GuestPhoneUseCase {
            override fun sendOtp(phoneNumber: String) = noService
            override fun login(phoneNumber: String, code: String) = noService
        }
        app.activation.OtpViewModel(
            graph.createRepository(), codes, savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings,
            ConfigManager(graph.verifierProvider.get() as ConfigRepository), accounts, graph.createRepository(), codes, codes,
            codes, graph.localeHelper.get() as LocaleHelper, authManager, null, codes, guestCodes,
        )
    }

    /** The forms' field rules (Validations): e-mail, phone, names, passwords and free text. */
    private fun validations(strings: LocalizedStrings): validation.Validations {
        val messages = app.validation2.ErrorMessageProvider(strings)
        return validation.Validations(
            app.validation.TextFieldValidator(messages, 0), validators.PhoneValidator(16), app.validation.TextFieldValidator(messages, 3),
            app.validation.TextFieldValidator(messages, 3), app.validation.PasswordRuleChecker(messages),
            app.validation.PasswordValidator(messages), app.validation.TextFieldValidator(messages, 3),
        )
    }

    /** The auth screen's forgot-password tab: the reset by e-mail or by phone on the auth service. */
    val loginViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        app.auth.LoginViewModel(
            app.misc.HolderAdapter(null, null), graph.createRepository(), help.HelpContentLoader(strings, countryHelper, flags),
            app.checkout.CheckoutState(service<AuthService>(), countryHelper), app.product.CheckoutHelper(), flags, countryHelper,
            graph.createRepository(), validations(strings),
        )
    }

    /** The auth screen's sent-mail tab of the forgotten password: the address it was sent to and its send-again text. */
    val preForgotPasswordViewModelProvider = Provider<ViewModel> {
        app.forgotpassword.PreForgotPasswordViewModel(
            savedStateHandle, app.core.ServiceHolder(graph.httpClientProvider.get() as LocalizedStrings, null, null, null, 4),
            app.misc.HolderAdapter(null, null),
        )
    }

    /** A reset's new-password screen: the mailed link's code checked and the password changed on the auth service. */
    val resetPasswordViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.resetpassword.ResetPasswordViewModel(
            app.collect.AuthFlowRepository(imageSearchPasswordRepository(), Dispatchers.IO, graph.authManager.get() as CustomerSessionStore),
            AppHelpers(0, null, null), app.validation.PasswordRuleChecker(app.validation2.ErrorMessageProvider(strings)),
            app.collect.PhoneVerifier(service<AuthService>()), graph.createRepository(),
            app.editor.MultiRoleHolder(graph.countryHelper.get() as CountrySettings, strings), savedStateHandle,
        )
    }

    /** The account's password change: the current password checked on the pre-password service, then the code's dialog. */
    val changePasswordViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val countryHelper = graph.countryHelper.get() as CountryHelper
        changepassword.ChangePasswordViewModel(
            strings, app.validation.PasswordRuleChecker(app.validation2.ErrorMessageProvider(strings)),
            prepassword.PrePasswordDataSource(Provider { service<com.lcw.feature.checkout.data.service.PrePasswordService>() }),
            app.dispatch2.IncludedLayouts(), app.checkout.CheckoutPreferences(), app.product.CheckoutHelper(), graph.createRepository(),
            graph.authManager.get() as CustomerSessionStore, graph.createRepository(), countryHelper,
            graph.dispatcherProvider.get() as FeatureFlagReader, app.collect.PhoneVerifier(service<AuthService>()),
            checkout.mapper.LoanBankMapper(strings, countryHelper, graph.verifierProvider.get() as ConfigRepository),
        )
    }

    /** The account's deletion (from the user info): the customer's password and the captcha's answer to the user service. */
    val deleteAccountViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.deleteaccount.DeleteAccountViewModel(
            androidx.lifecycle.c1_2(b = service<UserService>()), graph.createRepository(),
            app.validation.PasswordRuleChecker(app.validation2.ErrorMessageProvider(strings)), graph.authManager.get() as CustomerSessionStore,
            graph.createRepository(), app.language.LanguageStrings(strings),
        )
    }

    /** The wallet (from the account menu): its balance and transactions on the wallet service. */
    val briroDexViewModelProvider = Provider<ViewModel> {
        app.detail.BriroDexViewModel(
            EventListener2(), graph.httpClientProvider.get() as LocalizedStrings,
            app.checkout.remote.MultiDelegate(service<com.lcw.feature.checkout.data.service.BriroDexService>()),
            graph.createRepository(), graph.dispatcherProvider.get() as FeatureFlagReader,
        )
    }

    /** The help's contact form: its topics and the message on the contact form service. */
    val contactFormViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val configRepository = graph.verifierProvider.get() as ConfigRepository
        contactform.ContactFormViewModel(
            app.checkout.address3.ContactFormRepository(
                Dispatchers.IO, service<com.lcw.feature.checkout.data.service.ContactFormService>(), UiModelMapper(null),
            ),
            configRepository, app.core.EventListener2(context), analytics.CardPointInfo(graph.createRepository()),
            graph.authManager.get() as CustomerSessionStore, app.store.AppStoreResolver(context), app.product.CheckoutHelper(), countryHelper,
            validations(strings),
            contactform.LoginFlagsRepository(strings, countryHelper, graph.dispatcherProvider.get() as FeatureFlagReader, configRepository),
        )
    }

    /** The account's user information: the customer from the user service, the screen's texts and the common config. */
    val userInfoViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val config = graph.verifierProvider.get() as ConfigRepository
        val useCase = UserInfoUseCase(service<UserService>(), UiModelMapper(), strings, config)
        UserInfoViewModel(
            useCase, RequestSigner(graph.getAndroidId(), graph.createLinkHelper()), config, useCase, CardPointInfo(),
            graph.authManager.get() as CustomerSessionStore, ResourceProvider(strings), graph.createRepository(),
            ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, ServiceFactory(graph, 45).get() as BasketService),
            graph.dispatcherProvider.get() as FeatureFlagReader, savedStateHandle,
        )
    }

    /** The account's user information edit: the customer from the user service, saved by its customer update. */
    val editUserInfoViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val countryHelper = graph.countryHelper.get() as CountryHelper
        val flags = graph.dispatcherProvider.get() as FeatureFlagReader
        val update = account.UpdateUserInfoUseCase(VelneRioSource(Dispatchers.IO, dagger.Lazy<Any?> { service<UserService>() }, UiModelMapper(null)))
        app.checkout.editinfo.EditUserInfoViewModel(
            update, account.UserInfoRepository(service<UserService>(), UiModelMapper(null)), update,
            app.editor.AddressRepository(countryHelper, strings), validations(strings), language.CommunicationLanguageMapper(),
            personalinfo.PersonalInfoUiMapper(strings), strings, email.EmailCheckRepository(service<UserService>()), mapper.ListMapper(),
            graph.createRepository(), countryHelper, flags, graph.authManager.get() as CustomerSessionStore,
            app.collect.PhoneVerifier(service<AuthService>()), help.HelpContentLoader(strings, countryHelper, flags),
            graph.verifierProvider.get() as ConfigRepository,
        )
    }

    /** The notifications' opt-in dialog: its title and button text. */
    val notificationsViewModelProvider = Provider<ViewModel> {
        feature.notifications.NotificationsViewModel(graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The account's region: the current country and language, from which the country and language screens open. */
    val bottomNavViewModelProvider = Provider<ViewModel> {
        app.home.bottomnav.BottomNavViewModel(
            app.home.bottomnav.BottomNavEventChannel(), graph.clock.get() as BottomNavigationStateManager,
            app.home.bottomnav.StringResourceManager(graph.httpClientProvider.get() as LocalizedStrings),
            graph.countryHelper.get() as CountryHelper, graph.localeHelper.get() as LocaleHelper,
        )
    }

    /** The language screen: the chosen country's languages and the save that stores country and language. */
    val languageViewModelProvider = Provider<ViewModel> {
        app.language.LanguageViewModel(
            savedStateHandle, graph.countryHelper.get() as CountryHelper, graph.localeHelper.get() as LocaleHelper,
            graph.httpClientProvider.get() as LocalizedStrings, graph.sessionProvider.get() as CheckoutSavedState,
            graph.clock.get() as BottomNavigationStateManager,
        )
    }

    /** The account's order history: its pages from the order service. */
    val orderHistoryViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        OrderHistoryViewModel(
            data.BasketArgs(ServiceFactory(graph, 35).get() as OrderService), mapper.OrderListUiMapper(strings), PreCheckoutUiMapper(strings),
            graph.clock.get() as BottomNavigationStateManager, savedStateHandle,
        )
    }

    /**
     * The account's help menu: its texts and switches, and its contents (MultiStepSuspendLambda kind
     * 22) from the customer repository that the settings source holds; the data privacy use case is
     * a plain holder here.
     */
    val helpViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val customerRepository = app.customer.CustomerRepositoryImpl(
            service<com.lcw.feature.checkout.data.service.HelpService>(),
            service<com.lcw.feature.checkout.data.service.CampaignCouponService>(),
            service<com.lcw.feature.checkout.data.service.BriroDexService>(),
        )
        help.HelpViewModel(
            graph.createRepository(), AppHelpers(0, customerRepository, null), search.StringResourceHolder(strings), app.codec.DefaultMediaCallbacks(0),
            graph.sessionProvider.get() as CheckoutSavedState, core.SessionStore(graph.authManager.get() as CustomerSessionStore),
            help.HelpContentLoader(strings, graph.countryHelper.get() as CountryHelper, graph.dispatcherProvider.get() as FeatureFlagReader),
        )
    }

    /** The cookie consent sheet and its policy settings: the choices in the cookie preferences, the texts and the policy's address from the config. */
    val consentViewModelProvider = Provider<ViewModel> {
        app.consent.ConsentViewModel(
            graph.createRepository(), CookiePreferences(context),
            app.pelriro.CookieSettingsLoader(graph.httpClientProvider.get() as LocalizedStrings, graph.verifierProvider.get() as ConfigRepository),
        )
    }

    /** The clarification texts (help's rows): the tab that the route names. */
    val clarificationViewModelProvider = Provider<ViewModel> {
        clarification.ClarificationViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    val filterViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val filterProcessor = FilterListProcessor(
            OptionSource(strings), FilterSettings(strings), ResultMapper(strings), SelectedOptionJoiner(strings),
            StringResourceProvider(strings), FilterStrings(strings),
        )
        FilterViewModel(
            strings,
            SimilarProductListBottomSheetFactory(0),
            core.ProductListRepository(service<ProductListService>(), FilterUiMapper(ModelMapper(), ModelMapper(), strings)),
            graph.clock.get() as BottomNavigationStateManager,
            graph.sessionProvider.get() as CheckoutSavedState,
            ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, ServiceFactory(graph, 45).get() as BasketService),
            filterProcessor,
            graph.createRepository(),
            graph.verifierProvider.get() as ConfigRepository,
        )
    }

    /** The product's description page: the description the product page kept in the session. */
    val productDescriptionViewModelProvider = Provider<ViewModel> {
        ProductDescriptionViewModel(graph.sessionProvider.get() as CheckoutSavedState, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The cargo tracking screen: the tracking the order detail kept in the session. */
    val welteNixViewModelProvider = Provider<ViewModel> {
        app.weltenix.WelteNixViewModel(graph.createRepository(), graph.sessionProvider.get() as CheckoutSavedState, context,
            app.productfetch.ProductFetchUseCase(graph.httpClientProvider.get() as LocalizedStrings))
    }

    /** The store stock size sheet: the product the product page kept in the session. */
    val storeStockSizeViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        StoreStockSizeViewModel(
            graph.sessionProvider.get() as CheckoutSavedState, strings, graph.verifierProvider.get() as ConfigRepository, LanguageStrings(strings),
        )
    }

    /** The quick look sheet: its product (loaded by the ids it is opened with), its sizes' basket add and stock reminder. */
    val quickLookViewModelProvider = Provider<ViewModel> {
        val countryHelper = graph.countryHelper.get() as CountryHelper
        QuickLookViewModel(
            graph.createRepository(),
            ProductRepository(ServiceFactory(graph, 45).get() as BasketService, service<ProductListService>(), GetQuickLookUseCase(productDetailRepository(), app.mapper.SimilarProductsMapper(graph.httpClientProvider.get() as LocalizedStrings))),
            graph.httpClientProvider.get() as LocalizedStrings,
            graph.sessionProvider.get() as CheckoutSavedState,
            MultiDelegate(countryHelper),
            countryHelper,
            CommerceModelMapper(),
            savedStateHandle,
            StockRepository(service<NoStockService>()),
            app.misc.HolderAdapter(null, null),
            graph.logSink.get() as SyncScope,
        )
    }

    /** The similar-products sheet: the list that the quick look kept in the session; its quick look and favourites. */
    val similarProductsViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.productdetail.SimilarProductsViewModel(
            strings,
            androidx.lifecycle.ViewModelLazy(ViewModel::class, { androidx.lifecycle.ViewModelStore() }, { androidx.lifecycle.ViewModelProvider.NewInstanceFactory() }),
            graph.sessionProvider.get() as CheckoutSavedState,
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            GetQuickLookUseCase(productDetailRepository()),
            graph.createRepository(),
            FilterStrings(strings),
            savedStateHandle,
        )
    }

    /** The similar products sheet that a waiting evaluation, a favourite or a card opens: its list, hearts and product taps. */
    val similarProductListViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        product.sheet.SimilarProductListViewModel(
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            favoriteRepository(strings, graph.authManager.get() as CustomerSessionStore, service<FavoriteService>()),
            graph.createRepository(), strings, savedStateHandle,
        )
    }

    /** The shop-the-look page (VelneRio) of a look or an outfit's colour. */
    val velneRioViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        velnerio.VelneRioViewModel(
            shop.tolook.VelneRioSource(Dispatchers.IO, service<com.lcw.feature.precheckout.data.service.VelneRioService>(), app.mapper2.HomeMapper(ModelMapper())),
            GetQuickLookUseCase(productDetailRepository()),
            AppHelpers(0, null, null),
            FavoriteManager(graph.createFavoriteOptionStore(), service<FavoriteService>()),
            c1_2(),
            favoriteRepository(strings, graph.authManager.get() as CustomerSessionStore, service<FavoriteService>()),
            graph.clock.get() as BottomNavigationStateManager,
            strings,
            graph.createRepository(),
            graph.sessionProvider.get() as CheckoutSavedState,
            savedStateHandle,
        )
    }

    /** The out-of-stock sheet: the size the quick look kept in the session, and its stock reminder by e-mail. */
    val noStockViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.nostock.NoStockViewModel(
            StockRepository(service<NoStockService>()),
            graph.createHeaderProvider(),
            graph.sessionProvider.get() as CheckoutSavedState,
            ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, ServiceFactory(graph, 45).get() as BasketService),
        )
    }

    /** The out-of-stock sheet's result dialog: its texts, and the similar products of the size the session keeps. */
    val noStockResultViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        app.nostock.NoStockResultViewModel(
            graph.sessionProvider.get() as CheckoutSavedState,
            app.product.state.ProductRepository(productDetailRepository()),
            app.mapper.SimilarProductsMapper(strings),
            ResourceHelper(service<GiftCardService>(), PreCheckoutUiMapper(strings), strings, ServiceFactory(graph, 45).get() as BasketService),
        )
    }

    /** The comment photos screen: the photos the comments screen kept in the session. */
    val commentsPhotoViewModelProvider = Provider<ViewModel> {
        val session = graph.sessionProvider.get() as CheckoutSavedState
        CommentsPhotoViewModel(LanguageStrings(graph.httpClientProvider.get() as LocalizedStrings), CommentPhotosReader(session), savedStateHandle, session)
    }

    /** The web page sheet: its page from the route's arguments, or the content kept for it in the saved state. */
    val webViewViewModelProvider = Provider<ViewModel> {
        WebViewViewModel(savedStateHandle, graph.sessionProvider.get() as CheckoutSavedState)
    }

    /** The cart options' source: its repository with the customer's basket session and the app's settings. */
    private fun basketOptionRepository(): CartOptionRepository {
        val repository = SearchRepository()
        val basketSession = BasketSession(graph.authManager.get() as CustomerSessionStore, BasketPreferences())
        return CartOptionRepository(repository, basketSession, AppSettings(), repository.dispatcher)
    }

    /** The product detail service's repository, which the product's screens load and send through. */
    private fun productDetailRepository(): ProductDetailRepository {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val countryHelper = graph.countryHelper.get() as CountryHelper
        return ProductDetailRepository(
            Dispatchers.IO,
            { service<ProductDetailService>() },
            ProductDetailMapper(ModelMapper(), ModelMapper(), strings, graph.dispatcherProvider.get() as FeatureFlagReader, countryHelper),
            PersonalizationMapper(ModelMapper()),
            graph.localeHelper.get() as LocaleHelper,
            countryHelper,
            ServiceFactories.provideJson(),
        )
    }

    /** The size finder's height and weight form: the product the product page kept in the session. */
    val garmentSizeViewModelProvider = Provider<ViewModel> {
        app.findbody.form.ProductBodySizeViewModel(
            productDetailRepository(), InputValidator(), InputValidator(), graph.createRepository(),
            graph.httpClientProvider.get() as LocalizedStrings, graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The size finder's bust form: the product the product page kept in the session. */
    val bustSizeViewModelProvider = Provider<ViewModel> {
        app.bodysize.ProductBodySizeViewModel(
            productDetailRepository(), InputValidator(), InputValidator(), graph.createRepository(),
            graph.httpClientProvider.get() as LocalizedStrings, graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The size finder's result: the product and the sizes found that the form kept in the session. */
    val exploreResultViewModelProvider = Provider<ViewModel> {
        ExploreResultViewModel(
            graph.httpClientProvider.get() as LocalizedStrings, basket.BasketArgs(productDetailRepository()),
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The wish list sheet: the offer it was opened with, the address and note picked. */
    val pelsaBexViewModelProvider = Provider<ViewModel> {
        pelsabex.PelsaBexViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The made wish list's sheet: its link, its messages and the apps to share it with. */
    val pelsaBexResultViewModelProvider = Provider<ViewModel> {
        taltatia.PelsaBexResultViewModel(
            graph.httpClientProvider.get() as LocalizedStrings, app.viewmodel3.AppContextHolder(context, true),
            graph.dispatcherProvider.get() as FeatureFlagReader, savedStateHandle,
        )
    }

    /** The consumer protection page (route ConsumerProtection, from the help screen). */
    val consumerProtectionViewModelProvider = Provider<ViewModel> {
        checkout.help.ConsumerProtectionViewModel(graph.httpClientProvider.get() as LocalizedStrings, graph.sessionProvider.get() as CheckoutSavedState)
    }

    /** The mobile express payment page (route MobileExpressWebView). */
    val mobileExpressWebViewModelProvider = Provider<ViewModel> {
        app.webview.WebViewModel(savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings)
    }

    /** The evaluation's camera (route EvaluationCamera, from the product evaluation screen). */
    val evaluationCameraViewModelProvider = Provider<ViewModel> {
        app.camera.EvaluationCameraViewModel(graph.httpClientProvider.get() as LocalizedStrings, graph.sessionProvider.get() as CheckoutSavedState)
    }

    /** The combine suggestions (route CalbeRel): the product's details from the product detail service. */
    val calbeRelViewModelProvider = Provider<ViewModel> {
        app.calberel.CalbeRelViewModel(productDetailRepository(), graph.httpClientProvider.get() as LocalizedStrings, savedStateHandle)
    }

    /** The bought-before list (route NorbeVel): its pages from its service, favourites from the favourite service. */
    val norbeVelViewModelProvider = Provider<ViewModel> {
        val strings = graph.httpClientProvider.get() as LocalizedStrings
        val session = graph.authManager.get() as CustomerSessionStore
        val favoriteService = service<FavoriteService>()
        norbevel.NorbeVelViewModel(
            service<com.lcw.feature.precheckout.data.service.NorbeVelService>(),
            favoriteRepository(strings, session, favoriteService),
            PrefsFavoriteManager(context, favoriteService),
            FavoriteManager(graph.createFavoriteOptionStore(), favoriteService),
            CollectionDetailUseCases(service<CollectionService>(), productDetailRepository()),
            session,
            strings,
            graph.createRepository(),
        )
    }

    /** The saved filters (route SavedFilters): the user's saved filters from the auth service. */
    val savedFiltersViewModelProvider = Provider<ViewModel> {
        app.savedfilters.SavedFiltersViewModel(
            app.core.PersonalFilterRepository(service<com.lcw.feature.user.data.service.AuthService>()),
            app.collect.FilterUseCase(),
            app.collect.FilterUseCase(),
            resources.StringResources(graph.httpClientProvider.get() as LocalizedStrings),
            graph.sessionProvider.get() as CheckoutSavedState,
        )
    }

    /** The buy-for-me wish list's info sheet: its messages from its arguments. */
    val pelsaBexWishListDialogViewModelProvider = Provider<ViewModel> {
        app.checkout.ui3.PelsaBexWishListDialogViewModel(
            savedStateHandle, graph.httpClientProvider.get() as LocalizedStrings, graph.dispatcherProvider.get() as FeatureFlagReader,
        )
    }

    /** The product evaluation's rules sheet: its page from the common config. */
    val galbeVelViewModelProvider = Provider<ViewModel> {
        app.galbevel.GalbeVelViewModel(graph.verifierProvider.get() as ConfigRepository, PreCheckoutUiMapper(graph.httpClientProvider.get() as LocalizedStrings))
    }

    /** The view models' providers by binary name, as the activity component's keys name them. */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(
            mapOf(
                "app.deeplink.SuperAppViewModel" to superAppViewModelProvider,
                "app.onboarding.TutorialViewModel" to tutorialViewModelProvider,
                "app.home.HomeViewModel" to homeViewModelProvider,
                "pelsabex.PelsaBexViewModel" to pelsaBexViewModelProvider,
                "taltatia.PelsaBexResultViewModel" to pelsaBexResultViewModelProvider,
                "pelsabex.wishlist.PelsaBexWishlistViewModel" to pelsaBexWishlistViewModelProvider,
                "app.country.view.CountrySelectViewModel" to countrySelectViewModelProvider,
                "app.home.presentation.HomeTabViewModel" to homeTabViewModelProvider,
                "app.home.LandingPageViewModel" to landingPageViewModelProvider,
                "app.contact.ContactViewModel" to contactViewModelProvider,
                "checkout.phonenumber.PhoneNumberViewModel" to phoneNumberViewModelProvider,
                "app.checkout.event.ShoppingCartViewModel" to shoppingCartViewModelProvider,
                "app.checkout6.CheckoutViewModel" to checkoutViewModelProvider,
                "orderconfirmation.OrderConfirmationViewModel" to orderConfirmationViewModelProvider,
                "app.masterpass.otp.OtpViewModel" to masterPassOtpViewModelProvider,
                "app.coroutine.tasks.MyDiscountsViewModel" to myDiscountsViewModelProvider,
                "checkout.savedcards.SavedCardsViewModel" to savedCardsViewModelProvider,
                "app.giftcard3.GiftCardTabsViewModel" to giftCardTabsViewModelProvider,
                "app.giftcard3.GiftCardTransactionViewModel" to giftCardTransactionViewModelProvider,
                "app.giftcard3.GiftCardTabViewModel" to giftCardTabViewModelProvider,
                "app.giftcard.NewGiftCardViewModel" to newGiftCardViewModelProvider,
                "accountform.BuyGiftCardViewModel" to buyGiftCardViewModelProvider,
                "app.checkout.address5.AddressViewModel" to addressViewModelProvider,
                "checkout.address2.AddressViewModel" to addAddressViewModelProvider,
                "app.addressselect.AddressSelectionViewModel" to locationSelectionViewModelProvider,
                "app.checkout.address6.AddressSelectionViewModel" to addressSelectionSheetViewModelProvider,
                "app.feature.state.UpdateStoreAddressViewModel" to updateStoreAddressViewModelProvider,
                "app.checkout.address8.AddStoreAddressViewModel" to addStoreAddressViewModelProvider,
                "app.store.map.StoreMapViewModel" to storeMapViewModelProvider,
                "app.address2.PickPointViewModel" to pickPointViewModelProvider,
                "orderdetail.ui.OrderDetailViewModel" to orderDetailViewModelProvider,
                "app.checkout.address7.AddressEditViewModel" to orderAddressEditViewModelProvider,
                "cancelorder.CancelReasonViewModel" to cancelReasonViewModelProvider,
                "app.pdf.PdfExportViewModel" to pdfExportViewModelProvider,
                "returnexchange.ProductReturnExchangeViewModel" to productReturnExchangeViewModelProvider,
                "lormevex.LormeVexViewModel" to lormeVexViewModelProvider,
                "app.jalmevel.ReceiverInfoViewModel" to receiverInfoViewModelProvider,
                "app.phoneverification.PhoneVerificationViewModel" to phoneVerificationViewModelProvider,
                "app.ordertracking.OrderTrackingViewModel" to orderTrackingViewModelProvider,
                "app.sorting.SelectionViewModel" to sortingSelectionViewModelProvider,
                "app.action.OrderReturnViewModel" to orderReturnViewModelProvider,
                "app.checkout.returns.ReturnOptionViewModel" to returnOptionViewModelProvider,
                "app.checkout.returns.ReturnOptionViewModel2" to returnOptionViewModel2Provider,
                "app.checkout.ui.CompleteReturnViewModel" to completeReturnViewModelProvider,
                "app.checkout.address.AddressViewModel" to orderAddressViewModelProvider,
                "app.otp.ShowOtpFragmentViewModel" to orderAddressEffectsViewModelProvider,
                "search.SearchViewModel" to searchViewModelProvider,
                "app.categories.ui.CategoriesViewModel" to categoriesViewModelProvider,
                "pelriro.profile.PelriRoViewModel" to pelriRoProfileViewModelProvider,
                "app.outfit.OutfitCombinesViewModel" to outfitCombinesViewModelProvider,
                "app.profile.ProfileEditViewModel" to profileEditViewModelProvider,
                "pelriro.PelriRoViewModel" to pelriRoQuestionsViewModelProvider,
                "app.pelriro.PelriRoViewModel" to pelriRoProductViewModelProvider,
                "app.precheckout.yearpicker.YearSelectionViewModel" to yearSelectionViewModelProvider,
                "app.subcategory.SubcategoryViewModel" to subcategoryViewModelProvider,
                "app.precheckout.navigation.CategoryViewModel" to categoryViewModelProvider,
                "app.barcode.BarcodeSearchViewModel" to barcodeSearchViewModelProvider,
                "app.speech.SpeechSearchViewModel" to speechSearchViewModelProvider,
                "app.imagesearch.ImageSearchViewModel" to imageSearchViewModelProvider,
                "app.selectproduct.SelectProductViewModel" to selectProductViewModelProvider,
                "app.product.state.SearchResultViewModel" to searchResultViewModelProvider,
                "app.favorite.ui.TabViewModel" to tabViewModelProvider,
                "app.store2.StoreStockStatusViewModel" to storeStockStatusViewModelProvider,
                "app.productdetail2.ProductDetailViewModel" to productDetailViewModelProvider,
                "velnerio.VelneRioViewModel" to velneRioViewModelProvider,
                "app.productdescription.ProductDescriptionViewModel" to productDescriptionViewModelProvider,
                "app.weltenix.WelteNixViewModel" to welteNixViewModelProvider,
                "app.storestock.StoreStockSizeViewModel" to storeStockSizeViewModelProvider,
                "app.quicklook.QuickLookViewModel" to quickLookViewModelProvider,
                "app.nostock.NoStockViewModel" to noStockViewModelProvider,
                "app.nostock.NoStockResultViewModel" to noStockResultViewModelProvider,
                "app.productdetail.SimilarProductsViewModel" to similarProductsViewModelProvider,
                "product.sheet.SimilarProductListViewModel" to similarProductListViewModelProvider,
                "app.precheckout.commentsphoto.CommentsPhotoViewModel" to commentsPhotoViewModelProvider,
                "productlist.ProductListViewModel" to productListViewModelProvider,
                "app.comments.CommentSummaryViewModel" to commentSummaryViewModelProvider,
                "app.selection.SelectionViewModel" to selectionViewModelProvider,
                "app.comment.filter.CommentFilterViewModel" to commentFilterViewModelProvider,
                "evaluation.EvaluationsViewModel" to evaluationsViewModelProvider,
                "app.functions.WaitingEvaluationViewModel" to waitingEvaluationViewModelProvider,
                "comment.evaluation.EvaluationViewModel" to myEvaluationViewModelProvider,
                "app.checkout.sync.ProductEvaluationViewModel" to productEvaluationViewModelProvider,
                "evaluation2.EvaluationViewModel" to evaluationSuccessViewModelProvider,
                "app.productshare.ProductShareViewModel" to productShareViewModelProvider,
                "app.product2.CombineListViewModel" to combineListViewModelProvider,
                "app.auth3.AuthViewModel" to authViewModelProvider,
                "favorites.ui.FavoritesViewModel" to favoritesViewModelProvider,
                "collection.CollectionListViewModel" to collectionListViewModelProvider,
                "app.collection.create.CreateCollectionViewModel" to createCollectionViewModelProvider,
                "app.collection.detail.CollectionDetailViewModel" to collectionDetailViewModelProvider,
                "app.actions.EditCollectionViewModel" to editCollectionSheetViewModelProvider,
                "app.collection.ui.EditCollectionViewModel" to editCollectionViewModelProvider,
                "editfavorite.FavoriteEditViewModel" to favoriteEditViewModelProvider,
                "app.collection.sheet.SimplifiedCollectionViewModel" to simplifiedCollectionViewModelProvider,
                "app.ui.actions.SharedFavoriteViewModel" to sharedFavoriteViewModelProvider,
                "checkout.notifications.NotificationSearchViewModel" to notificationSearchViewModelProvider,
                "app.account.AccountViewModel" to accountViewModelProvider,
                "app.checkout.userinfo.UserInfoViewModel" to userInfoViewModelProvider,
                "app.checkout.editinfo.EditUserInfoViewModel" to editUserInfoViewModelProvider,
                "feature.notifications.NotificationsViewModel" to notificationsViewModelProvider,
                "app.home.bottomnav.BottomNavViewModel" to bottomNavViewModelProvider,
                "app.language.LanguageViewModel" to languageViewModelProvider,
                "app.activation.OtpViewModel" to otpViewModelProvider,
                "app.auth.LoginViewModel" to loginViewModelProvider,
                "app.forgotpassword.PreForgotPasswordViewModel" to preForgotPasswordViewModelProvider,
                "app.resetpassword.ResetPasswordViewModel" to resetPasswordViewModelProvider,
                "changepassword.ChangePasswordViewModel" to changePasswordViewModelProvider,
                "app.deleteaccount.DeleteAccountViewModel" to deleteAccountViewModelProvider,
                "app.detail.BriroDexViewModel" to briroDexViewModelProvider,
                "contactform.ContactFormViewModel" to contactFormViewModelProvider,
                "app.checkout.orderlist.OrderHistoryViewModel" to orderHistoryViewModelProvider,
                "help.HelpViewModel" to helpViewModelProvider,
                "app.consent.ConsentViewModel" to consentViewModelProvider,
                "clarification.ClarificationViewModel" to clarificationViewModelProvider,
                "app.findbody.form.ProductBodySizeViewModel" to garmentSizeViewModelProvider,
                "app.bodysize.ProductBodySizeViewModel" to bustSizeViewModelProvider,
                "explore.result.ExploreResultViewModel" to exploreResultViewModelProvider,
                "product.filter.FilterViewModel" to filterViewModelProvider,
                "app.webview2.WebViewViewModel" to webViewViewModelProvider,
                "checkout.help.ConsumerProtectionViewModel" to consumerProtectionViewModelProvider,
                "app.webview.WebViewModel" to mobileExpressWebViewModelProvider,
                "app.camera.EvaluationCameraViewModel" to evaluationCameraViewModelProvider,
                "app.calberel.CalbeRelViewModel" to calbeRelViewModelProvider,
                "norbevel.NorbeVelViewModel" to norbeVelViewModelProvider,
                "app.savedfilters.SavedFiltersViewModel" to savedFiltersViewModelProvider,
                "app.checkout.ui3.PelsaBexWishListDialogViewModel" to pelsaBexWishListDialogViewModelProvider,
                "app.galbevel.GalbeVelViewModel" to galbeVelViewModelProvider,
            )
        )

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** Hilt's builder of this component, which the activity component hands to its factories. */
    class Builder(
        private val graph: DependencyGraph,
        private val retainedComponent: ProviderComponent,
    ) : ViewModelComponentBuilder {
        private var savedStateHandle: SavedStateHandle? = null
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = apply { viewModelLifecycle = lifecycle }

        override fun build(): ViewModelComponent =
            ViewModelComponentImpl(graph, retainedComponent, savedStateHandle!!, viewModelLifecycle!!)
    }
}
