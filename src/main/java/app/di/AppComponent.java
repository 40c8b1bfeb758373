/*
 * Builds and injects the objects of one activity under Hilt. ProviderComponent's activity builder
 * creates it with the shared DependencyGraph and the retained parent component. The constructor
 * sets up five SwitchingProviders; four of them are wrapped in DoubleCheck, so each of those
 * yields one object per activity component. The inject methods copy graph objects and those cached
 * objects into MainActivity or PhotoViewActivity fields. Each fragment gets a MessagingComponent
 * from fragmentComponentBuilder, built with the graph, the parent and this component. Both the
 * activity and its fragments get view-model factories through buildEnabledKeys, which pairs a key
 * map with a builder for the view-model component.
 */
package app.di;

import productlist.ProductListNavigation;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import app.deeplink2.DeeplinkRouter;
import app.checkout.navigation.CheckoutNavigationRegistrar;
import app.home.HomeNavigationContributor;
import app.nav.categories.CategoriesScreenInitializer;
import app.navigation.productdetail.ProductDetailNavigationContributor;
import app.completereturn.CompleteReturnRoute;
import app.deleteaccount2.DeleteAccountRoute;
import app.navigation.productdescription.ProductDescriptionNavigator;
import navigation.cargo.WelteNixRoute;
import app.discounts.MyDiscountsMenuItemProvider;
import app.editcollection.registration.EditCollectionRouteRegistrar;
import app.nav.explore.ExploreGarmentScreenInitializer;
import app.orderreturn.OrderReturnOptionInstaller;
import app.tordeto.PelriRoRouteRegistrar;
import nav.favorite.FavoriteNavigationItem;
import notification.NotificationsFeature;
import app.locale.LocalizedStrings;
import app.nav.country.CountryScreenInitializer;
import app.navigation2.AppNavigator;
import app.navigation2.NavigationContributor;
import app.store2.StoreStockStatusRoute;
import app.session.DispatchTouchEventManager;
import app.session4.CustomerSessionStore;
import app.splash.BottomNavigationStateManager;
import app.tutorial.navigation.TutorialNavigationConfigurer;
import app.auth3.AuthNavigationInstaller;
import app.ui.animation.ConflatedFlowHolder;
import app.ui.animation.FlowChannelHolder;
import app.worker2.SyncScope;

import buildinfo.BuildType;
import checkout.navigation.ReturnAddressRegistrar;
import checkout.routes.MasterPassRouteRegistrar;
import checkout.routes.MobileExpressRouteRegistrar;
import app.basket.route.BasketRoute;
import app.photosearch.PhotoSearchNavigation;
import app.search2.SearchNavigation;
import speech.search.SpeechSearchTabAdder;

import com.belrator.android.ui.MainActivity;
import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity;
import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity_GeneratedInjector;
import com.belrator.android.ui.profile.ordereditaddress.OrderEditAddressActivity;
import com.belrator.android.ui.profile.ordereditaddress.OrderEditAddressActivity_GeneratedInjector;
import com.belrator.android.ui.checkout.payment.ContractWebActivity;
import com.belrator.android.ui.checkout.payment.ContractWebActivity_GeneratedInjector;
import com.belrator.android.ui.web.GamerWebActivity;
import com.belrator.android.ui.web.GamerWebActivity_GeneratedInjector;
import com.belrator.android.ui.search.SearchWithSpeechActivity;
import com.belrator.android.ui.search.SearchWithSpeechActivity_GeneratedInjector;
import com.belrator.android.ui.policy.PolicyActivity;
import com.belrator.android.ui.policy.PolicyActivity_GeneratedInjector;
import com.belrator.android.ui.home.comeandgetnow.ComeAndGetItNowWebActivity;
import com.belrator.android.ui.home.comeandgetnow.ComeAndGetItNowWebActivity_GeneratedInjector;

import config.FitSystemManager;

import country.CountryHelper;

import di.ViewModelComponentImpl;

import java.util.Set;

import locale.LocaleHelper;

import scope.EventDispatcher;

import app.viewmodel2.ViewModelEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import hilt.FragmentBuilderEntryPoint;
import hilt.ViewBuilderEntryPoint;

import hilt.generated.ComponentTag;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.InternalFactories;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;
import dagger.internal.Provider;
import app.captcha2.CaptchaDependencies;
import dagger.internal.DoubleCheck;

/**
 * Component built from a DependencyGraph, a parent ProviderComponent and the activity.
 * Its three providers are created once per instance.
 */
public final class AppComponent implements ActivityComponent, app.deeplink.SuperAppListener, PhotoViewActivity_GeneratedInjector, GamerWebActivity_GeneratedInjector, OrderEditAddressActivity_GeneratedInjector, ContractWebActivity_GeneratedInjector, PolicyActivity_GeneratedInjector, ComeAndGetItNowWebActivity_GeneratedInjector, SearchWithSpeechActivity_GeneratedInjector, ViewModelEntryPoint, FragmentBuilderEntryPoint, ViewBuilderEntryPoint, ComponentTag {
    /**
     * The activity-retained component that built this one. It is passed on to each fragment
     * component and to the view-model component builder in buildEnabledKeys.
     */
    public final ProviderComponent parentComponent;
    /**
     * The application-wide graph. The inject methods read its providers directly, and the same
     * reference goes to every SwitchingProvider, fragment component and view-model builder made
     * here.
     */
    public final DependencyGraph appModule;
    /**
     * The activity handed to ProviderComponent's builder when this component was made.
     */
    public final Activity dependencies;
    /**
     * Lets the anonymous fragment builder pass this component to MessagingComponent, because
     * inside that class this names the builder, not the component.
     */
    public final AppComponent self = this;
    /**
     * Cached provider whose object injectActivity casts to BuildType. DoubleCheck makes every get
     * return the same object for the life of this component.
     */
    public final Provider primaryProvider;
    /**
     * Cached provider whose object injectActivity casts to DispatchTouchEventManager.
     * touchEventProvider points at this same wrapper, so the activity and its fragments see one
     * manager.
     */
    public final Provider secondaryProvider;
    /**
     * Cached provider of the FitSystemManager that both inject methods read, so repeated reads
     * within one activity component give the same instance.
     */
    public final Provider tertiaryProvider;
    /** The touch-event manager's provider under the name the fragment bases read. */
    public final Provider touchEventProvider;
    /** The captcha's inputs, shared by the screens that verify a captcha (delete account, login, register, reset password). */
    public final Provider captchaDependencies;
    /** The same provider under the name the register and reset password branches read. */
    public final Provider<CaptchaDependencies> eventTrackerProvider;
    /**
     * The id 4 SwitchingProvider is not wrapped in DoubleCheck, so each get goes straight to it
     * instead of being served from a cache.
     */
    public final Provider analyticsTrackerProvider;

    public AppComponent(DependencyGraph dependencyGraph, ProviderComponent providerComponent, Activity activity) {
        // Each provider receives this before appModule, parentComponent and dependencies are
        // assigned at the end of the constructor. DoubleCheck.provider defers the wrapped get
        // until first use, and nothing in the constructor calls get.
        this.primaryProvider = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 0, 0));
        this.secondaryProvider = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 1, 0));
        this.tertiaryProvider = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 2, 0));
        // An alias, not a second provider: both names share one DoubleCheck. It copies
        // secondaryProvider's reference, so it has to be assigned after secondaryProvider is set.
        this.touchEventProvider = this.secondaryProvider;
        this.captchaDependencies = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 3, 0));
        // Reads captchaDependencies on every get and casts the result. Because that field is
        // cached, each get returns the same object typed as CaptchaDependencies, and a
        // ClassCastException could only appear at get time, not during construction.
        this.eventTrackerProvider = () -> (CaptchaDependencies) this.captchaDependencies.get();
        this.analyticsTrackerProvider = new SwitchingProvider(dependencyGraph, this, 4, 0);
        // These assignments come last. That order works only because no provider is asked for a
        // value before the constructor returns.
        this.appModule = dependencyGraph;
        this.parentComponent = providerComponent;
        this.dependencies = activity;
    }

    /**
     * Builds the component of one fragment; Hilt's FragmentComponentManager calls it.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder, so two fragments never share builder state.
        return new FragmentComponentBuilder() {
            // Set by fragment() and read by build(). It stays null if build() runs before
            // fragment().
            private Fragment fragment;

            // Stores the fragment and returns this same builder, so the calls can be chained
            // before build().
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Every build makes a new MessagingComponent, with new fragment-scoped providers,
                // for the fragment set last.
                return new MessagingComponent(appModule, parentComponent, self, fragment);
            }
        };
    }

    /** GamerWebActivity (another version's web page) has no injected fields. */
    @Override
    public final void injectGamerWebActivity(GamerWebActivity activity) {
    }

    /** SearchWithSpeechActivity (another version's voice search) has no injected fields. */
    @Override
    public final void injectSearchWithSpeechActivity(SearchWithSpeechActivity activity) {
    }

    /** PolicyActivity (another version's policy page) has no injected fields. */
    @Override
    public final void injectPolicyActivity(PolicyActivity activity) {
    }

    /** ComeAndGetItNowWebActivity (another version's web page) has no injected fields. */
    @Override
    public final void injectComeAndGetItNowWebActivity(ComeAndGetItNowWebActivity activity) {
    }

    /** ContractWebActivity (another version's contract page) has no injected fields. */
    @Override
    public final void injectContractWebActivity(ContractWebActivity activity) {
    }

    /** OrderEditAddressActivity (another version's screen) has no injected fields. */
    @Override
    public final void injectOrderEditAddressActivity(OrderEditAddressActivity activity) {
    }

    /** Sets PhotoViewActivity's injected fields: the locale, the localized strings and the window-insets switch. */
    @Override
    public final void injectPhotoViewActivity(PhotoViewActivity activity) {
        // Reads the same graph providers as injectActivity for the locale and localized strings,
        // while fitSystemManager comes from this component's own cache.
        DependencyGraph graph = this.appModule;
        activity.localeHelper = (LocaleHelper) graph.localeHelper.get();
        activity.stringResourceManager = (LocalizedStrings) graph.httpClientProvider.get();
        activity.fitSystemManager = (FitSystemManager) this.tertiaryProvider.get();
    }

    /**
     * Sets MainActivity's injected fields: the graph's singletons, the activity-scoped objects of
     * this component's providers, and the navigation contributors that build its graph.
     */
    @Override
    public final void injectActivity(MainActivity activity) {
        // A local copy of the graph reference that shortens the many reads below.
        DependencyGraph graph = this.appModule;
        activity.localeHelper = (LocaleHelper) graph.localeHelper.get();
        // The type each field receives is fixed by its cast, not by the graph field's name. A
        // provider that yields another type throws ClassCastException during injection.
        activity.basketManager = (SyncScope) graph.logSink.get();
        activity.stringResourceManager = (LocalizedStrings) graph.httpClientProvider.get();
        // BuildType, DispatchTouchEventManager and FitSystemManager come from this component's
        // cached providers, so they live exactly as long as this activity component.
        activity.buildType = (BuildType) this.primaryProvider.get();
        activity.countryHelper = (CountryHelper) graph.countryHelper.get();
        // A method call on the graph rather than a provider get. Whether repeat calls return the
        // same object depends on createVerifier.
        activity.deeplinkManager = graph.createVerifier();
        // The same cached instance that fragments read through touchEventProvider, so touch state
        // set by the activity is visible to them.
        activity.dispatchTouchEventManager = (DispatchTouchEventManager) this.secondaryProvider.get();
        activity.zendeMexStateManager = (EventDispatcher) graph.jsonProvider.get();
        activity.navigator = (AppNavigator) graph.httpClientFactory.get();
        activity.homeDefaultSuperAppBus = (ConflatedFlowHolder) graph.repositoryProvider.get();
        activity.homeTooltipBus = (FlowChannelHolder) graph.deviceInfoProvider.get();
        // Read from the cached provider, so injecting this activity again gives it the same
        // FitSystemManager.
        activity.fitSystemManager = (FitSystemManager) this.tertiaryProvider.get();
        activity.authManager = (CustomerSessionStore) graph.authManager.get();
        activity.bottomNavigationStateManager = (BottomNavigationStateManager) graph.clock.get();
        // Set.of gives no defined iteration order, so contributors must not depend on the order
        // listed. It throws IllegalArgumentException for elements that are equal to each other and
        // NullPointerException for a null. Every injection creates new contributor instances.
        activity.navProviderList = Set.<NavigationContributor>of(
                new HomeNavigationContributor(),
                new TutorialNavigationConfigurer(),
                new CountryScreenInitializer(),
                new CheckoutNavigationRegistrar(),
                new ReturnAddressRegistrar(),
                new MasterPassRouteRegistrar(),
                new MobileExpressRouteRegistrar(),
                new DeleteAccountRoute(),
                new CompleteReturnRoute(),
                new MyDiscountsMenuItemProvider(),
                new EditCollectionRouteRegistrar(),
                new OrderReturnOptionInstaller(),
                new PelriRoRouteRegistrar(),
                new NotificationsFeature(),
                new ExploreGarmentScreenInitializer(),
                new BasketRoute(),
                new CategoriesScreenInitializer(),
                new FavoriteNavigationItem(),
                new SearchNavigation(),
                new PhotoSearchNavigation(),
                new SpeechSearchTabAdder(),
                new ProductDescriptionNavigator(),
                new WelteNixRoute(),
                new StoreStockStatusRoute(),
                new ui.navigation.VelneRioRegistrar(),
                new navigation.brirodex.BriroDexNavigationHandler(),
                new navigation.RouteRegistrar(1),
                new navigation.category.CategoryScreenConfigurator(),
                new navigation.registration.CombineListScreenRegistrar(),
                new navigation.orderconfirmation.OrderConfirmationNavigationHandler(),
                new app.navigation3.OrderListNavigationInstaller(),
                new app.webview3.WebViewSheetInstaller(),
                new app.navigation.evaluation.ProductEvaluationDestination(),
                new app.navigation.subcategory.SubCategoryNavigationAction(),
                new app.navigation.norbevel.NorbeVelNavigationAction(),
                new app.navigation.init.NoStockScreenInitializer(),
                new app.navigation.ScreenRegistrar(),
                new app.navigation.comments.CommentsPhotoInitializer(),
                new app.navigation.camera.EvaluationCameraInitializer(),
                new app.navigation.stylist.StylistOutfitNavigator(),
                new app.navigation.address.AddressListDestination(),
                new app.account.AccountNavigationInstaller(),
                new app.userinfo2.UserInfoInstaller(),
                new app.tabs.pelriro.PelriRoTab(),
                new app.tabs.collectionlist.CollectionListTab(),
                new app.savedfilters3.SavedFiltersNavigationHook(),
                new app.contact.route.ContactInfoRoute(),
                new app.navigation6.PelriRoNavigationRegistrar(),
                new app.navigation8.OrderReturnNavigationRegistrar(),
                new app.navigation5.ConsumerProtectionRouteInitializer(),
                new app.navigation7.EditUserInfoNavigator(),
                new app.giftcard2.BuyGiftCardRoute(),
                new app.giftcard2.MyGiftCardRoute(),
                new sort.nav.AllCommentSortAction(),
                new checkout.routes.CheckoutRouteRegistrar(),
                new nav.barcodesearch.BarcodeSearchNavigationItem(),
                new nav.calberel.CalbeRelNavigationItem(),
                new nav.favorite.FavoriteContainerNavigationItem(),
                new favorite.EditFavoriteNavigator(),
                new favorite.nav.SharedFavoriteAction(),
                new explore.nav.ExploreBustSizeAction(),
                new app.quicklook2.QuickLookFeature(),
                new app.savedcards2.SavedCardsMenuProvider(),
                new ProductDetailNavigationContributor(),
                new ProductListNavigation(),
                new AuthNavigationInstaller());
    }

    /**
     * Hilt's view-model factories of this activity: the keys of the @HiltViewModel classes and the
     * builder of the view-model component.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Both the activity and the fragment components, which forward here, get their factories
        // from this one method. The key map is rebuilt on every call.
        return buildEnabledKeys();
    }

    /**
     * Builds a new map on every call. It holds 267 string keys, each mapped to TRUE: the binary
     * names of the @HiltViewModel classes (those of view models not yet in this build keep the
     * shrinker's names). The map and the builder of the view-model component make Hilt's factories.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory buildEnabledKeys() {
        // 267 is the exact number of keys added below, the builder's size hint.
        MapBuilder<String, Boolean> holder = MapBuilder.newMapBuilder(267);
        // Hilt only checks whether a class appears as a key; every value is the same TRUE.
        Boolean bool = Boolean.TRUE;
        // Each string must equal Class.getName() of its view model, because LazyClassKeyMap looks
        // a class up by its name. Renaming or moving a class without changing its string here
        // leaves that class without a key. A repeated string would overwrite one entry and leave
        // the map smaller than the size hint.
        holder.put("app.deeplink.SuperAppViewModel", bool);
        holder.put("app.onboarding.TutorialViewModel", bool);
        holder.put("app.home.HomeViewModel", bool);
        holder.put("pelsabex.PelsaBexViewModel", bool);
        holder.put("taltatia.PelsaBexResultViewModel", bool);
        holder.put("pelsabex.wishlist.PelsaBexWishlistViewModel", bool);
        holder.put("productlist.ProductListViewModel", bool);
        holder.put("app.country.view.CountrySelectViewModel", bool);
        holder.put("app.home.presentation.HomeTabViewModel", bool);
        holder.put("app.home.LandingPageViewModel", bool);
        holder.put("app.contact.ContactViewModel", bool);
        holder.put("checkout.phonenumber.PhoneNumberViewModel", bool);
        holder.put("app.checkout.event.ShoppingCartViewModel", bool);
        holder.put("app.checkout6.CheckoutViewModel", bool);
        holder.put("orderconfirmation.OrderConfirmationViewModel", bool);
        holder.put("app.masterpass.otp.OtpViewModel", bool);
        holder.put("app.coroutine.tasks.MyDiscountsViewModel", bool);
        holder.put("checkout.savedcards.SavedCardsViewModel", bool);
        holder.put("app.giftcard3.GiftCardTabsViewModel", bool);
        holder.put("app.giftcard3.GiftCardTransactionViewModel", bool);
        holder.put("app.giftcard3.GiftCardTabViewModel", bool);
        holder.put("app.giftcard.NewGiftCardViewModel", bool);
        holder.put("accountform.BuyGiftCardViewModel", bool);
        holder.put("app.checkout.address5.AddressViewModel", bool);
        holder.put("checkout.address2.AddressViewModel", bool);
        holder.put("app.addressselect.AddressSelectionViewModel", bool);
        holder.put("app.checkout.address6.AddressSelectionViewModel", bool);
        holder.put("app.feature.state.UpdateStoreAddressViewModel", bool);
        holder.put("app.checkout.address8.AddStoreAddressViewModel", bool);
        holder.put("app.store.map.StoreMapViewModel", bool);
        holder.put("app.address2.PickPointViewModel", bool);
        holder.put("orderdetail.ui.OrderDetailViewModel", bool);
        holder.put("app.checkout.address7.AddressEditViewModel", bool);
        holder.put("cancelorder.CancelReasonViewModel", bool);
        holder.put("app.pdf.PdfExportViewModel", bool);
        holder.put("returnexchange.ProductReturnExchangeViewModel", bool);
        holder.put("lormevex.LormeVexViewModel", bool);
        holder.put("app.jalmevel.ReceiverInfoViewModel", bool);
        holder.put("app.phoneverification.PhoneVerificationViewModel", bool);
        holder.put("app.ordertracking.OrderTrackingViewModel", bool);
        holder.put("app.sorting.SelectionViewModel", bool);
        holder.put("app.action.OrderReturnViewModel", bool);
        holder.put("app.checkout.returns.ReturnOptionViewModel", bool);
        holder.put("app.checkout.returns.ReturnOptionViewModel2", bool);
        holder.put("app.checkout.ui.CompleteReturnViewModel", bool);
        holder.put("app.checkout.address.AddressViewModel", bool);
        holder.put("app.otp.ShowOtpFragmentViewModel", bool);
        holder.put("search.SearchViewModel", bool);
        holder.put("app.categories.ui.CategoriesViewModel", bool);
        holder.put("pelriro.profile.PelriRoViewModel", bool);
        holder.put("app.outfit.OutfitCombinesViewModel", bool);
        holder.put("app.profile.ProfileEditViewModel", bool);
        holder.put("pelriro.PelriRoViewModel", bool);
        holder.put("app.pelriro.PelriRoViewModel", bool);
        holder.put("app.precheckout.yearpicker.YearSelectionViewModel", bool);
        holder.put("app.subcategory.SubcategoryViewModel", bool);
        holder.put("app.precheckout.navigation.CategoryViewModel", bool);
        holder.put("app.barcode.BarcodeSearchViewModel", bool);
        holder.put("app.speech.SpeechSearchViewModel", bool);
        holder.put("app.imagesearch.ImageSearchViewModel", bool);
        holder.put("app.selectproduct.SelectProductViewModel", bool);
        holder.put("app.product.state.SearchResultViewModel", bool);
        holder.put("app.favorite.ui.TabViewModel", bool);
        holder.put("app.store2.StoreStockStatusViewModel", bool);
        holder.put("app.productdetail2.ProductDetailViewModel", bool);
        holder.put("velnerio.VelneRioViewModel", bool);
        holder.put("app.productdescription.ProductDescriptionViewModel", bool);
        holder.put("app.weltenix.WelteNixViewModel", bool);
        holder.put("app.storestock.StoreStockSizeViewModel", bool);
        holder.put("app.quicklook.QuickLookViewModel", bool);
        holder.put("app.nostock.NoStockViewModel", bool);
        holder.put("app.nostock.NoStockResultViewModel", bool);
        holder.put("app.productdetail.SimilarProductsViewModel", bool);
        holder.put("product.sheet.SimilarProductListViewModel", bool);
        holder.put("app.precheckout.commentsphoto.CommentsPhotoViewModel", bool);
        holder.put("app.comments.CommentSummaryViewModel", bool);
        holder.put("app.selection.SelectionViewModel", bool);
        holder.put("app.comment.filter.CommentFilterViewModel", bool);
        holder.put("evaluation.EvaluationsViewModel", bool);
        holder.put("app.functions.WaitingEvaluationViewModel", bool);
        holder.put("comment.evaluation.EvaluationViewModel", bool);
        holder.put("app.checkout.sync.ProductEvaluationViewModel", bool);
        holder.put("evaluation2.EvaluationViewModel", bool);
        holder.put("app.productshare.ProductShareViewModel", bool);
        holder.put("app.product2.CombineListViewModel", bool);
        holder.put("app.auth3.AuthViewModel", bool);
        holder.put("favorites.ui.FavoritesViewModel", bool);
        holder.put("collection.CollectionListViewModel", bool);
        holder.put("app.collection.create.CreateCollectionViewModel", bool);
        holder.put("app.collection.detail.CollectionDetailViewModel", bool);
        holder.put("app.actions.EditCollectionViewModel", bool);
        holder.put("app.collection.ui.EditCollectionViewModel", bool);
        holder.put("editfavorite.FavoriteEditViewModel", bool);
        holder.put("app.collection.sheet.SimplifiedCollectionViewModel", bool);
        holder.put("app.ui.actions.SharedFavoriteViewModel", bool);
        holder.put("checkout.notifications.NotificationSearchViewModel", bool);
        holder.put("app.account.AccountViewModel", bool);
        holder.put("app.checkout.userinfo.UserInfoViewModel", bool);
        holder.put("app.checkout.editinfo.EditUserInfoViewModel", bool);
        holder.put("feature.notifications.NotificationsViewModel", bool);
        holder.put("app.home.bottomnav.BottomNavViewModel", bool);
        holder.put("app.language.LanguageViewModel", bool);
        holder.put("app.activation.OtpViewModel", bool);
        holder.put("app.auth.LoginViewModel", bool);
        holder.put("app.forgotpassword.PreForgotPasswordViewModel", bool);
        holder.put("app.resetpassword.ResetPasswordViewModel", bool);
        holder.put("changepassword.ChangePasswordViewModel", bool);
        holder.put("app.deleteaccount.DeleteAccountViewModel", bool);
        holder.put("app.detail.BriroDexViewModel", bool);
        holder.put("contactform.ContactFormViewModel", bool);
        holder.put("app.checkout.orderlist.OrderHistoryViewModel", bool);
        holder.put("help.HelpViewModel", bool);
        holder.put("app.consent.ConsentViewModel", bool);
        holder.put("clarification.ClarificationViewModel", bool);
        holder.put("app.findbody.form.ProductBodySizeViewModel", bool);
        holder.put("app.bodysize.ProductBodySizeViewModel", bool);
        holder.put("explore.result.ExploreResultViewModel", bool);
        holder.put("product.filter.FilterViewModel", bool);
        holder.put("app.webview2.WebViewViewModel", bool);
        holder.put("checkout.help.ConsumerProtectionViewModel", bool);
        holder.put("app.webview.WebViewModel", bool);
        holder.put("app.camera.EvaluationCameraViewModel", bool);
        holder.put("app.calberel.CalbeRelViewModel", bool);
        holder.put("norbevel.NorbeVelViewModel", bool);
        holder.put("app.savedfilters.SavedFiltersViewModel", bool);
        holder.put("app.checkout.ui3.PelsaBexWishListDialogViewModel", bool);
        holder.put("app.galbevel.GalbeVelViewModel", bool);
        // These keys follow the same exact-name rule as the ones above and must be kept character
        // for character.
        holder.put("pz.b0", bool);
        holder.put("o20.c0", bool);
        holder.put("t70.m", bool);
        holder.put("zz.g0", bool);
        holder.put("ok0.q", bool);
        holder.put("y80.j", bool);
        holder.put("uz.b0", bool);
        holder.put("xz.j", bool);
        holder.put("nd0.c", bool);
        holder.put("bd0.q0", bool);
        holder.put("wu.x", bool);
        holder.put("y10.n1", bool);
        holder.put("kc0.c0", bool);
        holder.put("m20.i", bool);
        holder.put("h20.z2", bool);
        holder.put("r20.s", bool);
        holder.put("p20.c0", bool);
        holder.put("x20.t", bool);
        holder.put("v20.a", bool);
        holder.put("q40.l0", bool);
        holder.put("x60.n", bool);
        holder.put("d60.v", bool);
        holder.put("nc0.x", bool);
        holder.put("qc0.j", bool);
        holder.put("z20.j0", bool);
        holder.put("z30.m4", bool);
        holder.put("qk0.l", bool);
        holder.put("we0.c1", bool);
        holder.put("ze0.j0", bool);
        holder.put("lg0.y", bool);
        holder.put("xc0.s", bool);
        holder.put("v00.k", bool);
        holder.put("dd0.t", bool);
        holder.put("jd0.r", bool);
        holder.put("p70.v", bool);
        holder.put("h10.n", bool);
        holder.put("i00.o0", bool);
        holder.put("j10.e0", bool);
        holder.put("qd0.u", bool);
        holder.put("g40.s", bool);
        holder.put("cf0.q", bool);
        holder.put("e40.j", bool);
        holder.put("ud0.a1", bool);
        holder.put("fe0.w", bool);
        holder.put("m80.c0", bool);
        holder.put("y60.c0", bool);
        holder.put("ie0.a0", bool);
        holder.put("ce0.y", bool);
        holder.put("yd0.b0", bool);
        holder.put("gf0.v", bool);
        holder.put("ef0.l0", bool);
        holder.put("hf0.e0", bool);
        holder.put("p80.c1", bool);
        holder.put("l00.y", bool);
        holder.put("o00.k", bool);
        holder.put("oe0.v", bool);
        holder.put("se0.w", bool);
        holder.put("qe0.t", bool);
        holder.put("ue0.q", bool);
        holder.put("kf0.j1", bool);
        holder.put("wh0.c0", bool);
        holder.put("d10.w", bool);
        holder.put("p40.t", bool);
        holder.put("p40.c0", bool);
        holder.put("g10.z", bool);
        holder.put("vf0.q0", bool);
        holder.put("sf0.r0", bool);
        holder.put("r70.a", bool);
        holder.put("e70.d", bool);
        holder.put("xf0.m", bool);
        holder.put("sf0.l1", bool);
        holder.put("zf0.i", bool);
        holder.put("bg0.u", bool);
        holder.put("s40.p", bool);
        holder.put("pq0.a0", bool);
        holder.put("w40.i0", bool);
        holder.put("a40.b0", bool);
        holder.put("b40.j", bool);
        holder.put("c40.n", bool);
        holder.put("k40.v", bool);
        holder.put("q00.d0", bool);
        holder.put("p40.y0", bool);
        holder.put("f50.u", bool);
        holder.put("r40.k", bool);
        holder.put("wk0.l0", bool);
        holder.put("wk0.n0", bool);
        holder.put("k50.f", bool);
        holder.put("i50.k", bool);
        holder.put("w50.h0", bool);
        holder.put("a60.m0", bool);
        holder.put("y50.k", bool);
        holder.put("x50.k1", bool);
        holder.put("a80.s0", bool);
        holder.put("t70.l0", bool);
        holder.put("b70.i0", bool);
        holder.put("r10.q", bool);
        holder.put("t10.b0", bool);
        holder.put("ge0.d0", bool);
        holder.put("y70.b", bool);
        holder.put("b20.f", bool);
        holder.put("f20.b0", bool);
        holder.put("gg0.b0", bool);
        holder.put("ch0.n", bool);
        holder.put("e80.s0", bool);
        holder.put("x10.n", bool);
        holder.put("fh0.q", bool);
        holder.put("hh0.q", bool);
        holder.put("jg0.b2", bool);
        holder.put("z00.v", bool);
        holder.put("t00.h0", bool);
        holder.put("sh0.w0", bool);
        holder.put("kh0.t", bool);
        holder.put("al0.d0", bool);
        holder.put("z70.k", bool);
        holder.put("ci0.m", bool);
        holder.put("d20.x", bool);
        holder.put("g80.f0", bool);
        holder.put("ji0.x", bool);
        holder.put("fi0.p0", bool);
        holder.put("mi0.x", bool);
        holder.put("nn0.v", bool);
        holder.put("oi0.h", bool);
        holder.put("w60.o", bool);
        holder.put("nf0.z", bool);
        holder.put("qh0.k", bool);
        holder.put("ri0.l0", bool);
        holder.put("el0.s", bool);
        holder.put("gl0.y", bool);
        holder.put("qf0.o", bool);
        holder.put("vi0.s", bool);
        holder.put("ph0.w", bool);
        holder.put("qh0.u0", bool);
        holder.put("uc0.o", bool);
        holder.put("i30.k", bool);
        holder.put("zi0.u", bool);
        holder.put("b00.l", bool);
        holder.put("t80.e0", bool);
        holder.put("b10.m0", bool);
        holder.put("il0.j", bool);
        // This is the 267th put, matching the size hint. The hint only sizes the backing map, so a
        // wrong count costs resizing, not correctness.
        holder.put("le0.n", bool);
        // build() wraps the entries in a read-only map, so Hilt cannot change the key set through
        // it.
        Map<String, Boolean> immutableMap = holder.build();
        // Class keys are resolved by name at lookup time, so building this map loads none of the
        // 267 classes.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(immutableMap);
        ProviderComponent providerComponent = this.parentComponent;
        DependencyGraph dependencyGraph = this.appModule;
        // The builder receives the same graph and parent component that this component holds, not
        // copies of them.
        ViewModelComponentImpl.Builder helpers = new ViewModelComponentImpl.Builder(dependencyGraph, providerComponent);
        // Hilt builds a view model through the view-model component only when that view model's
        // class is a key of keyMap.
        return InternalFactories.create(keyMap, helpers);
    }
}
