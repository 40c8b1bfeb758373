/*
 * Loads delivery types for the checkout and folds a chosen delivery-type result into the checkout
 * view model's state. collectDeliveryTypes takes the source from the session context, runs its
 * getDeliveryTypes in that source's scope context and emits the single result to the collector.
 * applyDeliveryType rebuilds the checkout state from the result's shopping cart in a
 * compare-and-set loop, then posts UI events: a no-stock dialog when the cart reports stock
 * messages, and a progress update.
 */
package app.checkout.collection

import app.checkout.delivery.DeliveryTypeResult
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout6.CheckoutViewModel
import app.checkout6.ShowNoStockDialog
import app.checkout6.UpdateCheckoutProgress
import app.worker.ApiResult
import com.lcw.feature.checkout.domain.model.basket.ordersummary.OrderSummaryItemUiModel
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryTypeUiModel
import com.belrator.android.R
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import shop.tolook.VelneRioSource
import app.search.recommendation.BasketSessionContext

class DeliveryTypeUpdate {

    suspend fun collectDeliveryTypes(
        collector: FlowCollector<ApiResult<*>>,
        sessionContext: BasketSessionContext,
        source: String,
        floater: String,
        code: Int,
        method: Int?,
        step: Int?
    ) {
        // Throws ClassCastException when the modelId is not a VelneRioSource.
        val shopSource = sessionContext.modelId as VelneRioSource
        // The fetch runs inside withContext and only its returned value is emitted afterwards, so
        // emit happens in the collector's own context, as a flow builder requires.
        collector.emit(
            withContext(shopSource.scope) {
                shopSource.getDeliveryTypes(source, floater, code, method, step)
            }
        )
    }

    suspend fun applyDeliveryType(viewModel: CheckoutViewModel, result: DeliveryTypeResult) {
        val checkoutState = viewModel.checkoutState
        // retries until the state was not changed concurrently
        do {
            // Each attempt re-reads the state and the gift box flag, so a lost compareAndSet race
            // rebuilds everything from the newer value instead of overwriting it.
            val previous = checkoutState.value
            val isGiftBoxEnabled = viewModel.toggleManager.isFlagEnabled("isGiftBoxEnabled")
            val shoppingCart = result.shoppingCart
            val strings = viewModel.stringResources.strings
            // The first argument is the current list size plus one, so a list of three entries
            // gives 4.
            val deliveryTypeModel = DeliveryTypeUiModel(
                previous.checkoutList.size + 1,
                result.deliveryTypes,
                result.selectedDeliveryType,
                strings.getString(R.string.deliveryMethod),
                strings.getString(R.string.chooseDeliveryMethod)
            )
            // The delivery-type entry goes in front of the existing entries, so [A, B] becomes [D,
            // A, B].
            val mutableResults = listOf(
                CheckoutUiModel(
                    type = CheckoutComponentType.CHECKOUT_DELIVERY_TYPE,
                    deliveryTypeUiModel = deliveryTypeModel
                )
            ) + previous.checkoutList
            val orderSummary = shoppingCart.orderSummaryUiModel
            val itemGroups = shoppingCart.itemGroups
            // Fields not named here keep the values from previous; with no item groups,
            // cartGroupCount is 0 and firstGroupItems is an empty list.
            val updated = previous.copy(
                checkoutList = mutableResults,
                orderSummaryList = orderSummary.orderSummaryList.map {
                    // Each summary item is copied field by field, with its gift box field set from
                    // the flag read in this attempt.
                    OrderSummaryItemUiModel(
                        it.detailSummary,
                        it.summaryTitle,
                        it.summaryType,
                        it.summaryValue,
                        it.cargoMessage,
                        isGiftBoxEnabled,
                        it.isSummaryActionAvailable
                    )
                },
                summaryDetailList = orderSummary.summaryDetailList,
                totalPriceTitle = orderSummary.totalPriceTitle,
                totalPrice = orderSummary.totalPrice,
                discountTitle = orderSummary.discountTitle,
                discountPrice = orderSummary.discountPrice,
                infoMessage = orderSummary.infoMessage,
                deliveryMethodId = result.deliveryMethodId,
                cartGroupCount = itemGroups.size,
                firstGroupItems = itemGroups.firstOrNull()?.items ?: arrayListOf(),
                cartSummary = shoppingCart.cartSummary,
                paymentSummary = shoppingCart.paymentSummary,
                giftOptions = shoppingCart.giftOptions
            )
        } while (!checkoutState.compareAndSet(previous, updated))

        // This check runs once, after the state update succeeds. trySend never suspends.
        if (result.shoppingCart.doesHaveStockMessage) {
            val stockMessage = result.shoppingCart.stockMessageList
            if (stockMessage.messages.isNotEmpty()) {
                viewModel.uiEventChannel.trySend(ShowNoStockDialog(stockMessage))
            }
        }

        // The progress event is sent whether or not the stock dialog was; trySend's result is
        // ignored, so an event the channel cannot take is dropped.
        viewModel.uiEventChannel.trySend(
            UpdateCheckoutProgress(
                viewModel.localizedStrings.getString(R.string.chooseDeliveryMethod)
            )
        )
    }
}
