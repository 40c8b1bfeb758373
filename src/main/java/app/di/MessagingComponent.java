package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

import app.country.CountryHelper;

import app.locale.LocaleHelper;

import app.session4.CustomerSessionStore;

import com.google.firebase.messaging.t_2;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Component scoped to one fragment. It keeps the DependencyGraph, the owning AppComponent and that
 * fragment. The long list of implemented interfaces adds no fields beyond those below.
 */
public final class MessagingComponent implements FragmentComponent, app.consent.ConsentEntryPoint, app.consent.PerformanceConsentEntryPoint, app.consent.FunctionalConsentEntryPoint,
        app.consent.AdvertisingConsentEntryPoint, checkout.address2.PhoneVerificationFragment, app.checkout.address5.PhoneVerificationFragment, app.checkout.address6.CheckoutArgs,
        app.checkout.address8.AddressFragment, app.feature.state.CheckoutArgs, app.account.FilterUiBase, contactform.CargoDtoCompanion, app.camera.ClickAction, evaluation.LogUtil,
        comment.evaluation.AddressFragment, app.checkout.sync.MapFragment, app.galbevel.DiffItemCallback, evaluation2.CategoryClickAction, app.functions.CollectionFragment,
        app.auth.ServiceCallContinuation, app.viewevents.ViewEventFlow, help.NavigationEvent, checkout.help.ScreenContract,
        app.contact.FragmentInjector, app.contactform.ContactFormCallbacks, app.dialog2.CameraEntryPoint, app.ordertracking.FragmentInjector,
        app.activation.LocationEntryPoint, app.forgotpassword.OutfitSkuSelectedEvent, app.auth3.CheckoutEffect, checkout.phonenumber.CardPointInfoSerializer,
        app.register.PhoneCodeMarker, app.resetpassword.AuthUiEvent, app.phoneverification.ProfileState, app.checkout.event.CheckoutSideEffect, app.checkout.nostock.BarcodeEntryPoint,
        checkout.address.ui.AddressCommand, pelsabex.OutfitSkuSelectedEvent, taltatia.ViewEventFlow, pelsabex.wishlist.ClickAction, app.register.PhoneCodeMarker,
        changepassword.MapFragment, app.threedsecure.LogUtil, app.checkout6.HiltComponentOwner, app.masterpass.otp.PhoneVerificationFragment, b40.ViewEventFlow,
        checkout.help.ScreenContract, app.creditcard.webview.CheckoutArgs, app.checkout2.ViewEventFlow, app.activation.LocationEntryPoint, app.giftcard3.ServiceCallContinuation,
        app.giftcard3.CommentClickHandler, app.giftcard3.FragmentInjector, accountform.FormEvent, r40.StockEntryPoint, app.detail.FilterUiBase,
        app.store.map.ForceUpdateEntryPoint, app.store.map.ResetCallback, checkout.savedcards.ServiceCallContinuation, app.register.PhoneCodeMarker,
        feature.notifications.NotificationsEntryPoint, orderconfirmation.FragmentInjector, orderdetail.ui.OrderDetailEvent, app.register.PhoneCodeMarker,
        app.checkout.address.FragmentInjector, app.weltenix.ServiceCallContinuation, app.qrcode.ViewEventFlow, checkout.help.ScreenContract,
        app.jalmevel.CommentClickHandler, app.action.ResetCallback, app.imagesource.AddressListEvent, app.checkout.ui.CheckoutEvent, app.checkout.returns.OrderReturnAction,
        app.checkout.returns.ReturnNavigationEvent, refund.reject.ViewEventFlow, app.checkout.orderlist.UiEvent, app.address2.AddressUiAction, app.savedfilters.FragmentInjector,
        app.deleteaccount.FragmentInjector, app.checkout.editinfo.ProfileCommand, app.dialog3.OtpEntryPoint, app.checkout.userinfo.FragmentInjector,
        permissiondialog.DataPermissionEntryPoint, app.addressselect.CardPointInfo, app.barcode.CheckoutEntryPoint, app.barcode.FragmentInjector,
        app.barcode.CheckoutEntryPointAlt, app.categories.ui.NavigationRoute, app.precheckout.navigation.PrecheckoutEvent, app.subcategory.AddressSelectionResult,
        app.product2.RegisterFragment, app.comments.ProductDetailEffect, app.comment.filter.FilterEvent2, app.precheckout.commentsphoto.FragmentInjector,
        app.selection.OutfitSkuSelectedEvent, app.country.view.CountryAction, norbevel.HomeViewModel, pelriro.PelriRoMarker, app.phoneverification.ProfileState,
        app.profile.ExploreEntryPoint, app.outfit.AddressFragment, app.pelriro.ClickAction, app.precheckout.yearpicker.UiState, app.bodysize.FindBodyListener,
        explore.result.GiftCardEntryPoint, app.findbody.form.FormUiEvent, app.favorite.ui.TabEvent, app.collection.detail.UiMarker, app.collection2.PaymentFailedEvent,
        app.collection.create.DiffItemCallback, app.collection.ui.CollectionEvent, app.actions.EmptyContract, editfavorite.AddressFragment, favorites.ui.Marker2, app.ui.actions.UiSignal,
        app.collection.sheet.ViewEventFlow, app.home.LogoutEntryPoint, app.home.HomeCommand, app.home.HomeEffect, app.home.presentation.PinScreenMarker,
        app.cardpoint.CardPointInfo, app.ixvitec.AddressSelectionResult, app.obletia.AmountInfoDto, app.language.RegisterFragment, app.imagesearch.Sentinel,
        app.productdetail2.CheckoutSuccessEvent, app.calberel.ProductDetailAction, lormevex.AddressSelectionResult, app.productdescription.FragmentInjector,
        returnexchange.ServiceCallContinuation, app.storestock.ClickAction, app.store2.FragmentInjector, app.store2.CategoryClickAction, app.store2.HomeViewModel,
        productlist.ScreenEffect, product.filter.CommentClickHandler, app.home.bottomnav.FragmentInjector, app.comments.ProductDetailEffect, app.product.state.ProductContent,
        app.selectproduct.SearchEffect, app.productshare.DiffItemCallback, app.functions.ProductEvent, app.register.PhoneCodeMarker, app.onboarding.OnboardingEvent,
        app.cart.CheckoutArgs, clarification.OutfitSkuSelectedEvent, app.amountinfo.AmountInfoDto, contactpermission.ContactEntryPoint,
        ui.error.GeneralErrorEntryPoint, app.activation.LocationEntryPoint, app.nostock.OnboardingEntryPoint, app.quicklook.ScreenEffect,
        product.sheet.LogUtil, app.productdetail.LogUtil, app.webview2.ViewEventFlow, app.sorting.ServiceCallContinuation, app.viewmodel2.BasketArgs,
        hilt.generated.ComponentTag {
    public final DependencyGraph appModule;
    public final AppComponent appComponent;
    public final Fragment fragment;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    // providerComponent is accepted but never stored. The three providers get `this` before
    // appModule, appComponent and fragment are assigned. They must not read those fields during
    // construction, or they will see null.
    public MessagingComponent(DependencyGraph dependencyGraph, ProviderComponent providerComponent, AppComponent appComponent, Fragment fragment) {
        // These SwitchingProvider instances are built from the AppComponent and this component,
        // using the three-argument form. Their indices 0 to 2 therefore do not refer to the
        // AppComponent providers of the same numbers.
        this.firstProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 0));
        this.secondProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 1));
        this.thirdProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 2));
        this.appModule = dependencyGraph;
        this.appComponent = appComponent;
        this.fragment = fragment;
    }

    // Creates a new t_2 on every call. The locale store is also freshly created each time. The
    // locale helper, country helper and authManager come from the graph's providers and are cast.
    // If a provider returns another type, the cast throws ClassCastException.
    public final t_2 buildMessagingComponent() {
        DependencyGraph dependencyGraph = this.appModule;
        // The arguments are positional. Their order must match the t_2 constructor: locale store,
        // locale helper, country helper, session store, Android id.
        return new t_2(dependencyGraph.createLocaleStore(), (LocaleHelper) dependencyGraph.localeHelper.get(), (CountryHelper) dependencyGraph.countryHelper.get(), (CustomerSessionStore) dependencyGraph.authManager.get(), dependencyGraph.getAndroidId());
    }
}
