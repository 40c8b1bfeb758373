/*
 * Supplies one fragment's dependencies under Hilt. AppComponent's fragment builder creates it with
 * the graph, the retained parent and the owning activity component. Its three SwitchingProviders
 * receive both the activity component and this one, and DoubleCheck keeps one object of each per
 * fragment component. Alongside those cached objects, it builds a new messaging helper from graph
 * objects on each request. It hands view-model factories back to the activity component, so a
 * fragment and its activity use the same view-model keys.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import country.CountryHelper;

import locale.LocaleHelper;

import app.session4.CustomerSessionStore;

import com.google.firebase.messaging.t_2;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Component scoped to one fragment. It keeps the DependencyGraph, the owning AppComponent and that
 * fragment. It implements the injector interface of each fragment whose base casts its component to
 * one.
 */
public final class MessagingComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        app.consent.PerformanceConsentEntryPoint, app.consent.FunctionalConsentEntryPoint,
        app.consent.AdvertisingConsentEntryPoint,
        help.NavigationEvent, checkout.help.ScreenContract, app.contactform.ContactFormCallbacks,
        app.checkout6.CheckoutEffect, app.register.PhoneCodeMarker, app.resetpassword.AuthUiEvent,
        app.phoneverification.ProfileState, app.checkout.event.CheckoutSideEffect,
        checkout.address.ui.AddressCommand, app.checkout6.HiltComponentOwner,
        orderdetail.ui.OrderDetailEvent, app.checkout.ui.CheckoutEvent,
        app.checkout.returns.OrderReturnAction, app.checkout.returns.ReturnNavigationEvent,
        app.checkout.orderlist.UiEvent, app.address2.AddressUiAction, app.checkout.editinfo.ProfileCommand,
        app.barcode.CheckoutEntryPointAlt, app.categories.ui.NavigationRoute,
        app.precheckout.navigation.PrecheckoutEvent, app.comments.ProductDetailEffect,
        app.comment.filter.FilterEvent2, app.country.view.CountryAction, pelriro.PelriRoMarker,
        app.precheckout.yearpicker.UiState, app.bodysize.FindBodyListener, app.findbody.form.FormUiEvent,
        app.favorite.ui.TabEvent, app.collection.detail.UiMarker, app.collection.ui.CollectionEvent,
        app.actions.EmptyContract, favorites.ui.Marker2, app.ui.actions.UiSignal, app.home.HomeCommand,
        app.home.HomeEffect, app.home.presentation.PinScreenMarker, app.imagesearch.Sentinel,
        app.calberel.ProductDetailAction, productlist.ScreenEffect, app.product.state.ProductContent,
        app.selectproduct.SearchEffect, app.functions.ProductEvent, app.onboarding.OnboardingEvent,
        app.quicklook.ScreenEffect, app.action.UiEffect, app.collection2.CollectionEvent,
        app.productdetail2.ScreenEffect, hilt.generated.ComponentTag,
        app.checkout.address5.AddressListFragment_GeneratedInjector,
        app.detail.BriroDexFragment_GeneratedInjector,
        changepassword.ChangePasswordFragment_GeneratedInjector,
        app.auth3.CheckoutEffect_GeneratedInjector, app.clarification.ClarificationComponent,
        app.product2.CombineListFragment_GeneratedInjector,
        app.favorite.ui.FavoriteContainerFragment_GeneratedInjector,
        product.filter.FilterFragment_GeneratedInjector, app.home.HomeFragment2_GeneratedInjector,
        app.home.presentation.HomeTabFragment_GeneratedInjector,
        app.store2.HomeViewModel_GeneratedInjector, app.home.LandingPageFragment_GeneratedInjector,
        norbevel.NorbeVelFragment_GeneratedInjector,
        orderconfirmation.OrderConfirmationFragment_GeneratedInjector,
        app.checkout.address7.OrderDetailEditAddressFragment_GeneratedInjector,
        app.orderdetail.ui.OrderDetailFragment_GeneratedInjector,
        app.ordertracking.OrderTrackingComponent_GeneratedInjector,
        pelriro.PelriRoFragment_GeneratedInjector,
        app.pelsabex.PelsaBexWishListFragment_GeneratedInjector,
        app.forgotpassword.PreForgotPasswordFragment_GeneratedInjector,
        app.checkout.sync.ProductEvaluationFragment_GeneratedInjector,
        evaluation2.ProductEvaluationSuccessFragment_GeneratedInjector,
        productlist.ProductListFragment_GeneratedInjector,
        app.checkout.returns.ReturnOptionFragment_GeneratedInjector,
        app.speech.SpeechSearchFragment_GeneratedInjector,
        app.store.map.StoreMapFragment_GeneratedInjector,
        app.subcategory.SubcategoryFragment_GeneratedInjector, app.checkout.userinfo.UserInfoComponent,
        app.velnerio.VelneRioFragment_GeneratedInjector, commentsort.AllCommentSortComponent,
        barcode.BarcodeComponent, commentsphoto.CommentsPhotoComponent,
        contactform.ContactFormComponent, contactinfo.ContactInfoComponent,
        deleteaccount.DeleteAccountComponent, camera.EvaluationCameraComponent,
        myevaluation.EvaluationComponent, evaluation.EvaluationsComponent, accountform.FormEvent,
        giftcard.GiftCardTabComponent, giftcard.GiftCardTransactionComponent,
        discounts.MyDiscountsComponent, giftcard.MyGiftCardComponent,
        notifications.NotificationsComponent, pelriro.PelriRoComponent,
        returnexchange.ReturnExchangeComponent, storestock.StoreStockSizeComponent,
        completereturn.CheckoutEvent,
        app.account.MyAccountDependencies, app.activation.OtpFragmentInjector,
        app.auth.ForgotPasswordDependencies, app.barcode.BarcodeNotFoundFragmentInjector,
        app.barcode.CameraPermissionDialogInjector, app.checkout.address.CheckoutDependencies,
        app.clarification.GuestDependencies, app.dialog3.UnsavedInfoDialogFragmentInjector,
        app.explore.result.ExploreResultFragmentInjector, app.giftcard.NewGiftCardDialogFragmentInjector,
        app.home.ForceUpdateDialogFragmentInjector, app.home.bottomnav.RegionDependencies,
        app.language.LanguageDependencies, app.logout.LogoutDialogFragmentInjector,
        app.masterpass.MasterpassWebViewDependencies, app.masterpass.otp.MasterPassDialogFragmentInjector,
        app.nostock.NoStockResultFragmentInjector, app.outfit.OutfitCombinesDependencies,
        app.productdescription.ProductDescriptionDependencies, app.profile.ProfileEditDialogFragmentInjector,
        app.savedfilters.SavedFiltersDependencies, app.stock.BasketNoStockDialogFragmentInjector,
        app.store.map.LocationPermissionDialogFragmentInjector, app.webview.WebViewComponent,
        app.weltenix.WelteNixDependencies, checkout.savedcards.SavedCardsDependencies,
        contactpermission.ContactPermissionDialogFragmentInjector, editfavorite.EditFavoriteDependencies,
        feature.notifications.NotificationsDialogFragmentInjector, lormevex.LormeVexDependencies,
        pelriro.profile.PelriRoProfileDependencies, permissiondialog.DataPermissionDialogFragmentInjector,
        search.SearchDependencies, ui.error.GeneralErrorDialogFragmentInjector,
        app.checkout.ui3.WishlistDialogInjector {
    public final DependencyGraph appModule;
    public final AppComponent appComponent;
    public final Fragment fragment;
    // A fragment-scoped cache: DoubleCheck makes each get return one object for the life of this
    // component. fragmentTouchObserverProvider is this same wrapper.
    public final Provider firstProvider;
    // Cached in the same way as firstProvider, but created with id 1; thirdProvider uses id 2.
    public final Provider secondProvider;
    public final Provider thirdProvider;
    // Other names under which the fragment bases read the members above.
    public final DependencyGraph graph;
    public final AppComponent activityComponent;
    public final Provider fragmentTouchObserverProvider;

    public MessagingComponent(DependencyGraph dependencyGraph, ProviderComponent providerComponent, AppComponent appComponent, Fragment fragment) {
        // Each SwitchingProvider gets the activity component and this fragment component. No get
        // runs here, so the fields assigned afterwards are set before any provider is first used.
        this.firstProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 0));
        this.secondProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 1));
        this.thirdProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 2));
        this.appModule = dependencyGraph;
        this.appComponent = appComponent;
        this.fragment = fragment;
        // graph and activityComponent receive the same references as appModule and appComponent,
        // so either name reads the same instance.
        this.graph = dependencyGraph;
        this.activityComponent = appComponent;
        // An alias of firstProvider, so both names share one cached object.
        this.fragmentTouchObserverProvider = this.firstProvider;
    }

    // Returns a new t_2 on every call. Callers that need one instance must keep the result
    // themselves.
    public final t_2 buildMessagingComponent() {
        DependencyGraph dependencyGraph = this.appModule;
        // The arguments follow t_2's constructor order: a locale store from createLocaleStore,
        // then LocaleHelper, CountryHelper, CustomerSessionStore and the Android ID. Every graph
        // read happens at this call, not when the component is built.
        return new t_2(dependencyGraph.createLocaleStore(), (LocaleHelper) dependencyGraph.localeHelper.get(), (CountryHelper) dependencyGraph.countryHelper.get(), (CustomerSessionStore) dependencyGraph.authManager.get(), dependencyGraph.getAndroidId());
    }

    // Same result as buildMessagingComponent: a new object each time.
    public final t_2 messagingComponent() {
        return buildMessagingComponent();
    }

    /**
     * Hilt's view-model factories of the fragment (its by viewModels()): those of its activity's
     * component.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwarding means each call rebuilds the 267-key map in AppComponent, and the fragment
        // sees exactly the view-model keys its activity sees.
        return appComponent.getHiltInternalFactoryFactory();
    }
}
