/*
 * Maps an integer kind to one small action on an untyped target, and runs that action when the
 * object is invoked as a no-argument function. invoke casts target to the type that kind expects.
 * It then either performs a side effect and returns Unit, or builds and returns a value such as an
 * analytics bundle, a cold flow, an adapter, a shader or a list of certificates. The only state
 * besides target and kind is the packed size, which the secondary constructor fills for kind 15
 * before any call. An unknown kind returns target unchanged, and a target of the wrong type throws
 * ClassCastException on the cast.
 */
package app.dispatch5

import android.graphics.Shader
import android.view.View
import androidx.compose.runtime.q2_2
import androidx.lifecycle.lifecycleScope
import analytics.event2.CheckoutArgs
import analytics.event2.ViewCart
import analytics.product.ProductEventBundles
import app.checkout.address8.StoreAddressOptionsFragment
import app.analytics.fragment.HolderCallback
import app.callbacks.DispatchLambda
import app.callbacks2.ClickAction
import app.categories.ui.CategoriesViewModel
import app.checkout.delivery3.DeliveryInfoAdapter
import app.checkout.stock.StockMessageViewModel
import app.coroutine.tasks.MyDiscountsViewModel
import app.discounts.LoadDiscountsBlock
import app.favorites.LoadFavoriteListBlock
import app.flow.FlowCompletionAction
import app.flow.ErrorEmitter as FlowErrorAction
import app.flow.FlowStartAction
import app.flow.FlowCompletionAction as CompletionHandler
import app.flow.ErrorEmitter as ErrorHandler
import app.flow.FlowStartAction as StartHandler
import app.misc.HolderAdapter
import app.contactcustomer.ContactCustomerCallBack as ContactCustomerListener
import app.precheckout.yearpicker.YearPickerAdapter
import app.precheckout.yearpicker.YearPickerFragment
import preferences.SharedPreferencesFactory as PreferencesFactory
import returnexchange.ProductReturnExchangeViewModel
import app.productdetail2.ProductDetailViewModel
import app.reflect.ChartConfig
import app.requests.RequestByIdBlock
import app.session.IdProvider
import app.state.RefreshStateHolder
import app.support.TinkKeyWrapper
import app.ixtador.ProductCardCarouselAdapter
import app.ui.actions.SharedFavoriteViewModel
import app.util.BundleFactory
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.view.binding.SizeComponentBinding
import ui.callback.ActionListener
import ui.loading.BaseBottomSheetFragment
import app.pelriro.CardPointInfo
import app.pelriro.PelriRoFragment
import norbevel.NorbeVelFragment
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.StockMessageUiModel
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView
import com.lcw.feature.checkout.presentation.checkout.component.deliverytype.DeliveryTypeComponentView
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.Handshake
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import java.security.cert.X509Certificate
import java.util.concurrent.Callable

/**
 * Runs one of several small actions on [target], chosen by [kind].
 */
class ActionDispatcher(val target: Any?, val kind: Int) :
    kotlin.jvm.functions.Function0<Any?> {

    /** The packed size (width in the high, height in the low 32 bits) kind 15's shader is made for. */
    private var size = 0L

    /**
     * Kind 15: Compose text paint's shader state, the shader that [brush] (a ShaderBrush) makes
     * for [size].
     */
    constructor(brush: Brush, size: Long) : this(brush as Any?, 15) {
        // Runs after the primary constructor has stored brush and kind. An instance built through
        // the primary constructor keeps size 0, which kind 15 unpacks as Float.fromBits(0) for
        // both halves, giving a 0 by 0 size.
        this.size = size
    }

    /**
     * Each branch either returns explicitly or yields its last expression as the value of the
     * when, which invoke returns. Branches ending in a call whose value is not otherwise used
     * still yield that call's result.
     */
    override fun invoke(): Any? {
        // Shared Unit value for the branches that act only by side effect, so callers of those
        // kinds get Unit rather than a value.
        val result = Unit
        return when (kind) {
            0 -> {
                val viewModel = target as BaseBottomSheetFragment
                viewModel.dismiss()
                return result
            }
            1 -> {
                val viewModel = target as ActionListener
                viewModel.onAction()
                return result
            }
            2 -> {
                val viewModel = target as ProductDetailViewModel
                val repository = viewModel.repository
                // Yields whatever the data source's fetch returns for the view model's optionId,
                // read at the moment invoke runs.
                repository.dataSource.fetch(viewModel.optionId)
            }

            3 -> {
                val viewModel = target as CheckoutArgs
                val productList = ArrayList<Any?>()
                // Walks every group and every item inside it in order, so items ends up with one
                // event bundle per cart item. An empty cart gives an empty list.
                val optionCode = viewModel.shoppingCartItemGroupUiModels.iterator()
                // The loop exits only through the break, once the group iterator is exhausted.
                do {
                    if (!optionCode.hasNext()) break
                    val productEventInfo = optionCode.next() as ShoppingCartItemGroupUiModel
                    val weeklyDetails = productEventInfo.items.iterator()
                    while (true) {
                        if (!weeklyDetails.hasNext()) break
                        val foundBlock = weeklyDetails.next() as ShoppingCartItemUiModel
                        productList.add(
                            ProductEventBundles.buildEventBundleWithDefaultList(foundBlock.productEventInfoUiModel)
                        )
                    }
                } while (true)
                // value is sent in its string form and isPelsaBex as "0" or "1". Kind 4 instead
                // passes grandTotal and isPelsaBex through as they are.
                val bottomData = viewModel.value
                val containingSet = arrayOf(
                    Pair("value", bottomData.toString()),
                    Pair("is_pelsabex", if (!viewModel.isPelsaBex) "0" else "1"),
                    Pair("wishListID", viewModel.wishListId),
                    Pair("item_list_id", viewModel.itemListId),
                    Pair("item_list_name", viewModel.itemListName),
                    Pair("items", productList)
                )
                return BundleFactory.bundleOf(*containingSet)
            }
            4 -> {
                val usageInfo = target as ViewCart
                val productListInfo = ArrayList<ProductEventInfoUiModel>()
                // Flattens the cart's groups into one list of product event infos, in group then
                // item order. The whole list goes to buildItemsBundle at once, rather than one
                // bundle per item as in kind 3.
                val ProductListInfo = usageInfo.shoppingCartUiModel.shoppingCartItemList.iterator()
                while (ProductListInfo.hasNext()) {
                    val seasonalPrice = ProductListInfo.next()
                    val discountRate = (seasonalPrice as ShoppingCartItemGroupUiModel).items.iterator()
                    while (discountRate.hasNext()) {
                        val monthlyInfo = discountRate.next() as ShoppingCartItemUiModel
                        productListInfo.add(monthlyInfo.productEventInfoUiModel)
                    }
                }
                val itemNames = ProductEventBundles.buildItemsBundle(productListInfo)
                val purchaseType = arrayOf(
                    Pair("currency", usageInfo.currency),
                    Pair("coupon", usageInfo.coupon),
                    Pair("value", usageInfo.grandTotal),
                    Pair("is_pelsabex", usageInfo.isPelsaBex),
                    Pair("wishListID", usageInfo.wishListId),
                    Pair("item_list_id", usageInfo.itemListId),
                    Pair("item_list_name", usageInfo.itemListName),
                    Pair("customer_id", usageInfo.customerId),
                    Pair("country_code", usageInfo.countryCode)
                )
                // The items bundle is merged into the result after all the key-value pairs have
                // been set.
                return BundleFactory.bundleOf(*purchaseType).apply { putAll(itemNames) }
            }
            5 -> {
                val viewModel = target as DeliveryInformationComponentView
                val constraintGroup = viewModel.binding.groupDeliveryInfo
                // Anything not visible, including INVISIBLE, becomes visible. A visible group becomes gone.
                constraintGroup.visibility = if (constraintGroup.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                return result
            }
            6 -> {
                val viewModel = target as MyDiscountsViewModel
                val flows = viewModel.repository
                // flow builds a cold flow, so nothing in LoadDiscountsBlock runs until a caller
                // collects the returned flow. flowOn moves the block and the three operators above
                // it onto the repository's dispatcher. catch sits after onCompletion, so it also
                // receives exceptions thrown by the completion action.
                flow(LoadDiscountsBlock(flows, null))
                    .onStart(FlowStartAction(2, null, 7))
                    .onCompletion(FlowCompletionAction(3, null, 6))
                    .catch(FlowErrorAction(3, null, 6))
                    .flowOn(flows.dispatcher)
            }
            7 -> {
                // The stylist screen's content load (the intent its start sends).
                val viewModel = target as PelriRoFragment
                viewModel.viewModel.onIntent(CardPointInfo)
                return result
            }
            8 -> {
                val viewModel = target as ProductReturnExchangeViewModel
                // Yields null when the saved state has no such entry or holds null; a value of any
                // other type fails the cast.
                viewModel.savedState.readValue("product_return_exchange") as PropertiesCargoReturnUiModel?
            }
            9 -> {
                val adapter = target as DeliveryInfoAdapter
                // Calls the adapter's stored click callback directly, with no arguments.
                adapter.onClick.invoke()
                return result
            }
            10 -> {
                target as SizeComponentBinding
                val imageView = target.ivArrow
                val rotate = target.rvDeliveryInfo
                // Rotation toggles between 0 and 180 degrees. An arrow at 0 turns to 180, and any
                // other angle, such as 90, resets to 0.
                val subtitle = if (imageView.rotation == 0.0f) 180.0f else 0.0f
                imageView.rotation = subtitle
                rotate.visibility = if (rotate.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                val line = target.dvdDelivery
                // Runs after the list's visibility has been flipped, so the divider follows the
                // new state. 0 is View.VISIBLE and 8 is View.GONE, so the divider shows exactly
                // when the list does.
                val analyticsEvent = if (rotate.visibility == 0) 0 else 8
                line.visibility = analyticsEvent
                return result
            }
            11 -> {
                val viewModel = target as YearPickerFragment
                // The fragment is wrapped with the selector 9, and that wrapper is the adapter's
                // only argument.
                val weeklyDetail = DispatchLambda(viewModel, 9)
                YearPickerAdapter(weeklyDetail)
            }
            12 -> {
                val viewModel = target as StoreAddressOptionsFragment
                // The three HolderCallback wrappers share the same fragment and differ only in
                // their selector. items is read from the state's current value, so the adapter
                // starts from a snapshot that later state changes do not update through this call.
                HolderAdapter(
                    ClickAction(viewModel, 16),
                    HolderCallback(viewModel, 0),
                    onSecondaryAction = HolderCallback(viewModel, 1),
                    onTertiaryAction = HolderCallback(viewModel, 2),
                    items = viewModel.viewModel.uiState.state.value.items,
                )
            }
            13 -> {
                val viewModel = target as StockMessageViewModel
                // A missing or null argument falls back to a default StockMessageUiModel, so this
                // branch never yields null.
                val model = viewModel.arguments.read("stock_message") as StockMessageUiModel?
                model ?: StockMessageUiModel()
            }
            14 -> {
                val viewModel = target as DeliveryTypeComponentView
                val DeliveryTypeAttr = viewModel.binding.clDeliveryTypeContent
                val editorIserDetails =
                    viewModel.binding.rvDeliveryType
                // isShown is true only when the list and all its ancestors are visible and
                // attached. In that case the content is set to 8 (View.GONE); otherwise it is set
                // to 0 (View.VISIBLE).
                val analytics = editorIserDetails.isShown
                val provideAnalytics = analytics.let { if (it) 8 else 0 }
                DeliveryTypeAttr.visibility = provideAnalytics
                return result
            }
            15 -> {
                val brush = target as ShaderBrush
                // For a width of 100f (bits 0x42C80000) and a height of 50f (bits 0x42480000),
                // size is 0x42C8000042480000. ushr 32 leaves 0x42C80000, which gives 100f, and
                // toInt keeps the low half 0x42480000, which gives 50f.
                brush.createShader(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())))
            }
            16 -> {
                val RuntimeException = target as Callable<*>
                // Any exception thrown by call propagates out of invoke unchanged.
                return RuntimeException.call()
            }
            17 -> {
                val viewModel = target as TinkKeyWrapper
                return viewModel.load()
            }
            18 -> {
                val viewModel = target as CategoriesViewModel
                val repository = viewModel.repository
                // The id is taken from the provider when invoke runs, not when the flow is later
                // collected.
                val id = (viewModel.idProvider as IdProvider).currentId()
                // Uses the same cold-flow chain as kind 6: the block runs only on collection, on
                // the repository's dispatcher, with catch also covering the completion action.
                flow(RequestByIdBlock(repository, id, null, 3))
                    .onStart(StartHandler(2, null, 15))
                    .onCompletion(CompletionHandler(3, null, 15))
                    .catch(ErrorHandler(3, null, 15))
                    .flowOn(repository.dispatcher)
            }
            19 -> {
                val viewModel = target as NorbeVelFragment
                // The callbacks are bound method references, so they act on the fragment instance
                // captured here. The card list is a snapshot of the current state value.
                return ProductCardCarouselAdapter(
                    viewModel.viewModel.uiState.state.value.productCards,
                    viewModel.lifecycleScope,
                    viewModel::onProductCardCallback,
                    viewModel::onAddToCardCallback,
                    viewModel::onSizeClickCallback,
                    null,
                    viewModel::onSimilarProductClick,
                    viewModel::onFavIconClick,
                    viewModel::onSwipeAnimationShown,
                    true,
                    viewModel::isFavorite,
                )
            }
            20 -> {
                val viewModel = target as SharedFavoriteViewModel
                val selectedItems = viewModel.repository
                val selectedItemsFlow = viewModel.pageIndex
                val selectedItemsCount = viewModel.favoriteList.favoriteListId
                // The page index and favoriteListId are read once here, so a later collector sees
                // the values they had at invoke time.
                flow(LoadFavoriteListBlock(selectedItemsFlow, 7, selectedItems, selectedItemsCount, null))
                    .onStart(FlowStartAction(2, null, 1))
                    .onCompletion(FlowCompletionAction(3, null, 0))
                    .catch(FlowErrorAction(3, null, 0))
                    .flowOn(selectedItems.dispatcher)
            }

            21 -> {
                val viewModel = target as BasketPreferences
                // Creates preferences under the fixed name basket_shared_pref, using the holder's
                // context.
                PreferencesFactory.create(viewModel.context, "basket_shared_pref")
            }

            22 -> {
                val viewModel = target as RefreshStateHolder
                val con = viewModel.state
                // Returns a copy with loading and refreshing both cleared and updatedAt taken from
                // the injected clock. state itself is not reassigned here, so the caller must
                // store the result.
                con.copy(isLoading = false, updatedAt = viewModel.clock.now(), isRefreshing = false)
            }

            23 -> {
                val viewModel = target as ChartConfig
                // sizeState must be a q2_2 whose value is a Size; otherwise one of the two casts
                // throws.
                val targetHandler = viewModel.sizeState as q2_2
                val field = targetHandler.value as Size
                var shader: Shader? = null
                // 9205357640488583168L is the packed value of an unspecified size
                if (field.packedValue != 9205357640488583168L && !field.isEmpty()) {
                    shader = viewModel.brush.createShader(field)
                }
                return shader
            }
            24 -> {
                val listener = target as ContactCustomerListener
                listener.onContactCustomerClick()
                return result
            }
            25 -> {
                // Every peer certificate is cast, so one of another type throws. The result is a
                // new list in the handshake's order.
                val viewModel = target as Handshake
                // The certificate pinner's check reads the handshake's peer certificates
                return viewModel.peerCertificates.map { it as X509Certificate }
            }
            26 -> {
                // The false first argument marks this as an outgoing ping rather than a reply to
                // one.
                val viewModel = target as Http2Connection
                // The degraded ping (payload 2, DEGRADED_PING)
                viewModel.writePing(false, 2, 0)
            }
            27 -> {
                val viewModel = target as RealWebSocket
                // Cancels the web socket; the branch yields the result of the call.
                viewModel.cancel()
            }
            28 -> {
                val viewModel = target as WebSocketWriter
                // closeQuietly closes the writer and drops any exception other than a
                // RuntimeException.
                viewModel.closeQuietly()
            }
            else -> target
        }
    }
}
