/*
 * Bundles many unrelated event handlers behind one two-argument suspend lambda type. Each instance
 * carries two captured values and a case index, and the body picked by that index casts them to
 * concrete view models, fragments or scopes. Callers invoke it with a value and a continuation.
 * invoke clones the instance through create, stores the value in argument, and runs invokeSuspend
 * at once. The bodies update view bindings, rewrite MutableStateFlow state with compare-and-set
 * loops, send navigation events, record analytics or launch further lambdas on a captured scope.
 * The casts hold only if each caller pairs the index with captures of the matching types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package velnerio

import androidx.lifecycle.viewModelScope
import basket.BasketSummaryResponseData
import basket.BasketViewModel
import basketsummary.BasketSummaryLambda
import analytics.event4.CapiEvent
import checkout.CheckoutErrorLambda
import checkout.CheckoutViewModel
import checkout.CompletePaymentLambda
import checkout.OpenCreditCardSelection
import checkout.PaymentCompletedLambda
import checkoutconfig.CheckoutConfig
import app.collection.detail.CollectionDetailViewModel
import app.comments.ShowQuickLook
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.favorite.domain.model.favorite.ui.AddOrRemoveFavoriteUiModel
import com.lcw.feature.precheckout.domain.model.home.BannerUiModel
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.PopularTagProductsUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import analytics.events2.AddToWishListEvent
import analytics.events2.FacebookAddToWishListEvent
import analytics.events2.FavoriteItemEvent
import analytics.events2.RemoveFavoriteItemEvent
import analytics.events2.RemoveFromWishListEvent
import flowresult.onEachFailure
import flowresult.onEachSuccess
import app.home.presentation.HomeTabViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import login.LoginViewModel
import app.auth3.NavigateToOtp
import loginresponse.LoginCustomerResponse
import masterpass.MasterpassCardListRequest
import masterpass.MasterpassCardListResult
import orderdetail.ui.NavigateToWelteNix
import orderdetail.ui.NavigateToWebView
import orderdetail.ui.OrderDetailViewModel
import orderdetailanalytics.CargoTrackClickEvent
import app.analytics.event.OrderDetailButtonClickEvent
import pager.PagerController
import pageranimation.PageOffsetState
import pageranimation.PagerAnimationLambda
import productdetail.ProductDetailViewModel
import norbevel.OpenToQuickLook
import productlist.ProductListViewModel
import productlistanalytics.VariantSelectEvent
import savedcards.SavedCardUiModel
import selection.SelectionViewModel
import selectionmodel.SelectionResult
import analytics.event7.SelectItemFirebase
import usersession.UserSessionManager

import java.util.Calendar

/**
 * Suspend lambda shared by several screens; [caseIndex] selects the body that runs and
 * [firstArg] / [secondArg] hold the values it captured.
 */
class ProductEventSuspendLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /** The value the lambda was invoked with. */
    var argument: Any? = null

    /**
     * Used for case 9; it stores the view model as firstArg and the scope as secondArg, the
     * reverse of its parameter order.
     */
    constructor(scope: CoroutineScope, viewModel: BasketViewModel, completion: Continuation<Any?>?) :
        this(viewModel, scope, completion, 9)

    /**
     * Returns a fresh instance per invocation so argument is never shared between calls. For case
     * 9 it goes through the secondary constructor, whose swap restores firstArg = view model and
     * secondArg = scope, so both paths keep the same captured fields.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = if (caseIndex == 9) {
            ProductEventSuspendLambda(secondArg as CoroutineScope, firstArg as BasketViewModel, completion as Continuation<Any?>)
        } else {
            ProductEventSuspendLambda(firstArg, secondArg, completion as Continuation<Any?>, caseIndex)
        }
        // argument must be set before invokeSuspend runs, because every body reads its input from
        // it.
        lambda.argument = value
        return lambda as Continuation<Unit>
    }

    /**
     * p2 must be the caller's Continuation, and p1 becomes argument of the clone. invokeSuspend is
     * an ordinary function, so each body runs straight through on the calling thread.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as ProductEventSuspendLambda
        // Case 2 hands back its body's value, which is the Job of its last launch; every other
        // case reports Unit.
        if (caseIndex == 2) {
            return lambda.invokeSuspend(Result.success(Unit))
        }
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (caseIndex) {
            // Binds a ShopTheLook state to the fragment's views. The count text gets the product
            // count as its only format argument, so three products give "3", and each flag maps to
            // 0 (View.VISIBLE) or 8 (View.GONE).
            0 -> {
                val scope = secondArg as CoroutineScope
                val state = argument as ShopTheLookUiState
                val fragment = firstArg as ShopTheLookFragment
                val formatArgs = arrayOf(state.products.size.toString())
                fragment.getViewBinding().productCountText.text =
                    fragment.getResourceProvider().getFormattedString(R.string.productFormat, formatArgs)
                fragment.getViewBinding().addAllToCartButton.visibility = if (state.isAddAllToCartVisible) 0 else 8
                fragment.getViewBinding().favoriteButton.visibility = if (state.isFavoriteVisible) 0 else 8
                fragment.getViewBinding().loadingView.visibility = if (state.isLoading) 0 else 8
                fragment.getViewBinding().emptyView.visibility = if (state.isEmpty) 0 else 8
                fragment.getViewBinding().errorView.visibility = if (state.isError) 0 else 8
                // The rest of the rendering is split into three child coroutines, started in this
                // order on the captured scope and not awaited here.
                scope.launch(block = ShopTheLookRenderLambda(fragment, state, null, 0) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = ShopTheLookRenderLambda(fragment, state, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = ShopTheLookRenderLambda(fragment, state, null, 2) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            1 -> {
                // Handles a quick-look tap on the combine screen. The list name and list id come
                // from the first product in state, while the clicked product in secondArg supplies
                // the tracked item.
                val quickLook = argument as QuickLookUiModel
                val viewModel = firstArg as ShopTheLookViewModel
                val productEventInfo = viewModel.uiState.value.products.firstOrNull()?.eventInfo
                // A list name "Summer" yields "Summer-combinedetailpage". With no products, no
                // event info or no list name, exposure is null.
                val exposure = productEventInfo?.itemListName?.let { it + "-combinedetailpage" }
                (secondArg as ProductBoxUiModel).eventInfo?.let {
                    viewModel.analyticsTracker.track(SelectItemFirebase(it, exposure))
                }
                // trySend never suspends, which this non-suspending body requires.
                viewModel.navigationEvents.trySend(
                    NavigateToQuickLook(quickLook, viewModel.resourceProvider.getString(R.string.quickLook), productEventInfo?.itemListId, exposure)
                )
                Unit
            }
            2 -> {
                // Launches pager animation steps 1 and 2 as independent coroutines on the scope
                // passed in as argument.
                val scope = argument as CoroutineScope
                val controller = firstArg as PagerController
                val offsetState = secondArg as PageOffsetState
                scope.launch(block = PagerAnimationLambda(controller, offsetState, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = PagerAnimationLambda(controller, offsetState, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            3 -> {
                // Handles a favorite toggle on product detail. favorite.result.isAdded chooses
                // between the add and remove sets of analytics events, and no event is tracked
                // when product.eventInfo is null.
                val product = secondArg as ProductBoxUiModel
                val viewModel = firstArg as ProductDetailViewModel
                val favorite = argument as AddOrRemoveFavoriteUiModel
                if (favorite.result.isAdded) {
                    val tracker = viewModel.analyticsTracker
                    val sessionProvider = viewModel.sessionProvider
                    val productEventInfo = product.eventInfo
                    // Tracked only when product.eventInfo is non-null.
                    if (productEventInfo != null) tracker.track(
                        FavoriteItemEvent(
                            productEventInfo.price,
                            viewModel.screenInfo,
                            product.id.toString(),
                            product.name,
                            product.brand,
                            (sessionProvider as UserSessionManager).getUserId(),
                            productEventInfo.itemId
                        )
                    )
                    // A formatted price "12.50 EUR" splits into ["12.50", "EUR"] and gives "EUR".
                    // A price without a space, or an empty product list, gives an empty currency.
                    productEventInfo?.let {
                        // The currency is the second word of the first product's formatted price.
                        val currency = viewModel.uiState.value.products.firstOrNull()
                            ?.amountInfo?.price?.split(" ")?.getOrNull(1) ?: ""
                        tracker.track(AddToWishListEvent(it, currency))
                    }
                    productEventInfo?.let {
                        // The Facebook and CAPI events carry the same user id; the cast requires
                        // sessionProvider to be a UserSessionManager.
                        val sessionManager = sessionProvider as UserSessionManager
                        tracker.track(FacebookAddToWishListEvent(it.price, sessionManager.getUserId(), it.itemId))
                        // The CAPI event is stamped with the current time as epoch milliseconds in
                        // string form.
                        tracker.track(
                            CapiEvent(
                                Calendar.getInstance().time.time.toString(),
                                "AddToWishList",
                                it.price,
                                it.itemId,
                                userId = sessionManager.getUserId()
                            )
                        )
                    }
                } else {
                    val productEventInfo = product.eventInfo
                    // As in the added branch, removal events are tracked only with event info.
                    if (productEventInfo != null) viewModel.analyticsTracker.track(
                        RemoveFavoriteItemEvent(
                            productEventInfo.price,
                            viewModel.screenInfo,
                            product.id.toString(),
                            product.name,
                            product.brand,
                            (viewModel.sessionProvider as UserSessionManager).getUserId(),
                            productEventInfo.itemId
                        )
                    )
                    // Removal sends two events, both skipped when event info is missing.
                    // RemoveFromWishListEvent takes the whole product rather than its event info.
                    if (productEventInfo != null) {
                        viewModel.analyticsTracker.track(RemoveFromWishListEvent(product))
                    }
                }
                Unit
            }
            4 -> {
                // Copies the picked title, subtitle and id, plus the source string from secondArg,
                // into SelectionViewModel state.
                val selection = argument as SelectionResult
                val uiState = (firstArg as SelectionViewModel).uiState
                val source = secondArg as String
                // Read-copy-compare-and-set loop. If another writer changed the state between the
                // read and the write, compareAndSet fails and the copy is rebuilt from the newer
                // value, so no concurrent update is lost.
                do {
                    val value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        value.copy(
                            selectedTitle = selection.title,
                            selectedSubtitle = selection.subtitle,
                            selectedId = selection.id,
                            selectionSource = source
                        )
                    )
                )
                Unit
            }
            5 -> {
                // Variant select is tracked only when event info was captured; the quick-look
                // navigation is sent either way.
                val quickLook = argument as QuickLookUiModel
                val viewModel = firstArg as ProductListViewModel
                val productEventInfo = secondArg as ProductEventInfoUiModel?
                if (productEventInfo != null) {
                    viewModel.analyticsTracker.track(VariantSelectEvent(productEventInfo, "QuickLook"))
                }
                viewModel.navigationEvents.trySend(OpenToQuickLook(quickLook, viewModel.resourceProvider.getString(R.string.quickLook)))
                Unit
            }
            6 -> {
                // Fills the home component whose id matches with the loaded tag products, using
                // the same compare-and-set retry loop.
                val tagProducts = argument as PopularTagProductsUiModel
                val uiState = (firstArg as HomeTabViewModel).uiState
                val component = secondArg as ComponentUiModel
                do {
                    val value = uiState.value
                    val template = value.banner.template
                    val components = template.components
                    // With components [A, B, C] and component B, index is 1 and only B is copied
                    // with the new products. An unknown id leaves the list unchanged, yet the
                    // state is still replaced with a rebuilt banner.
                    val index = components.indexOfFirst { it.id == component.id }
                    val list: List<ComponentUiModel> = if (index != -1) {
                        val updated = components.toMutableList()
                        updated[index] = components[index].copy(products = tagProducts.products)
                        updated.toList()
                    } else {
                        components
                    }
                } while (!uiState.compareAndSet(
                        value,
                        value.copy(banner = BannerUiModel(template.copy(components = ArrayList(list))))
                    )
                )
                Unit
            }
            7 -> {
                val quickLook = argument as QuickLookUiModel
                val viewModel = firstArg as CollectionDetailViewModel
                // secondArg is passed through even when null.
                viewModel.trackProductClick(secondArg as ProductEventInfoUiModel?)
                viewModel.navigationEvents.trySend(ShowQuickLook(quickLook, viewModel.resourceProvider.getString(R.string.quickLook)))
                Unit
            }
            8 -> {
                // Cargo tracking. Both click events are tracked first, and only then is the
                // destination chosen from the tracking data.
                val welteNix = argument as WelteNixUiModel
                val viewModel = firstArg as OrderDetailViewModel
                val navigationEvents = viewModel.navigationEvents
                val analyticsTracker = viewModel.analyticsTracker
                analyticsTracker.track(
                    OrderDetailButtonClickEvent(
                        viewModel.resourceProvider.getString(R.string.cargoTrack),
                        secondArg as String
                    )
                )
                analyticsTracker.track(CargoTrackClickEvent)
                // An empty tracking number, or a cargoCompanyId equal to "0", falls back to the
                // web view with trackingUrl and title.
                if (welteNix.trackingNumber.length == 0 || welteNix.cargoCompanyId == "0") {
                    navigationEvents.trySend(NavigateToWebView(welteNix.trackingUrl, welteNix.title))
                } else {
                    // The model is stored under "CARGO_TRACKING" before the event is sent, so the
                    // data is in place when the navigation event goes out.
                    viewModel.navigationDataStore.data.put("CARGO_TRACKING", welteNix)
                    navigationEvents.trySend(NavigateToWelteNix)
                }
                Unit
            }
            9 -> {
                val data = argument as BasketSummaryResponseData
                val scope = secondArg as CoroutineScope
                val viewModel = firstArg as BasketViewModel
                // Basket summary handling is handed to a child coroutine on the captured scope
                // with the view model and response; this body only starts it.
                scope.launch(block = BasketSummaryLambda(viewModel, data, null, 14) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            10 -> {
                val viewModel = firstArg as LoginViewModel
                val response = argument as LoginCustomerResponse
                val loginCustomerResponseData = response.data
                // When OTP is required, otpType is set before the event is emitted and loading is
                // left unchanged. Only the non-OTP path turns loading off here.
                if (loginCustomerResponseData.isOtpRequired) {
                    viewModel.otpType = OtpType.LOGIN
                    // secondArg is passed on as the second NavigateToOtp argument, with an empty
                    // string as the third.
                    viewModel.navigationEvents.tryEmit(
                        NavigateToOtp(
                            OtpType.LOGIN,
                            secondArg as String,
                            "",
                            loginCustomerResponseData.maskedPhone,
                            loginCustomerResponseData.otpReference
                        )
                    )
                } else {
                    viewModel.setLoading(false)
                }
                Unit
            }
            11 -> {
                val paymentComplete = argument as PaymentCompleteUiModel
                val viewModel = firstArg as CheckoutViewModel
                val uiState = viewModel.uiState
                // Stores the order number with the same compare-and-set loop before payment
                // completion starts.
                do {
                    val value = uiState.value
                    val orderId = paymentComplete.orderId
                } while (!uiState.compareAndSet(value, value.copy(orderNumber = paymentComplete.orderNumber)))
                val orderId = paymentComplete.orderId
                // The config picks which variants of the complete, completed and error lambdas
                // run: 0/0/6 when instant payment is enabled, 1/1/7 otherwise. launchIn on
                // viewModelScope ties collection to the view model's lifetime and returns without
                // waiting.
                if ((secondArg as CheckoutConfig).isInstantPaymentEnabled) {
                    viewModel.requestFlow(CompletePaymentLambda(viewModel, paymentComplete, null, 0))
                        .onEachSuccess(PaymentCompletedLambda(viewModel, orderId, null, 0))
                        .onEachFailure(CheckoutErrorLambda(viewModel, null, 6))
                        .launchIn(viewModel.viewModelScope)
                } else {
                    viewModel.requestFlow(CompletePaymentLambda(viewModel, paymentComplete, null, 1))
                        .onEachSuccess(PaymentCompletedLambda(viewModel, orderId, null, 1))
                        .onEachFailure(CheckoutErrorLambda(viewModel, null, 7))
                        .launchIn(viewModel.viewModelScope)
                }
                Unit
            }
            else -> {
                // Covers every index not matched above.
                val viewModel = firstArg as CheckoutViewModel
                val cardListResult = argument as MasterpassCardListResult
                val cardListRequest = secondArg as MasterpassCardListRequest
                // Pairs cards with request details by position, so card i takes cardDetails[i];
                // two cards use entries 0 and 1. cardDetails needs at least as many entries as
                // there are cards, or the lookup throws IndexOutOfBoundsException.
                val savedCards = cardListResult.cards.mapIndexed { index, card ->
                    SavedCardUiModel(cardListRequest.cardDetails[index], card.cardName)
                }
                // The selection navigation event is sent before the list is shown, using the
                // payment types currently in state.
                viewModel.navigationEvents.trySend(OpenCreditCardSelection(viewModel.resourceProvider.getString(R.string.chooseCreditCard)))
                viewModel.showCreditCardList(viewModel.uiState.value.paymentTypes, savedCards)
                Unit
            }
        }
}
