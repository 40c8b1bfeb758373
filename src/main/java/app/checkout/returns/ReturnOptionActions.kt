package app.checkout.returns

import api.ApiResult
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel

/* The actions ReturnOptionViewModel.onAction takes and the events it sends, under the names it uses. */

/** The screen's close: the view model answers with [CheckoutEvent]. */
data object BaseBinding : ReturnAction

/** The return screen left (the answer to [BaseBinding]). */
data object CheckoutEvent : ReturnOptionEvent

/** Go on to the refund step without choosing a return method's option. */
data object ReturnMethodWithoutSelection : ReturnAction

/**
 * The refund plan's summary tapped to change it: the view model answers with [EditRefundPlan]
 * carrying the chosen refund type.
 */
data object EditRefundPlanClick : ReturnAction

/** The national id step shown without a summary: the view model answers with [ReturnPopupEventEmpty]. */
data object ShowNationalIdSummaryPlaceholder : ReturnAction

/** The national id popup opened with nothing filled in. */
data object ReturnPopupEventEmpty : ReturnOptionEvent

/** The main button tapped, with the text it showed (complete the return, continue, or reload). */
data class ReturnFormAction(val buttonText: String) : ReturnAction

/** The refund items chosen for the summary, and their installment descriptions one per line. */
data class ReturnItemsUpdated(
    val refundPlans: List<RefundPlanItemListUiModel>,
    val installmentDescriptionText: String
) : ReturnOptionEvent

/** A country's national id rules loaded (the load's result) for the country named. */
data class RefreshNationalId(val result: ApiResult, val name: String) : ReturnOptionEvent

/** The chosen refund type, as the screen is told it. */
data class RefundOptionChanged(val refundType: Int) : ReturnOptionEvent

/** The number of items chosen for the return changed. */
data class ReturnCountChanged(val count: Int) : ReturnAction

/** The number of items chosen for the return, as the screen is told it. */
data class ReturnCountChangedEvent(val totalSelectedReturnCount: Int) : ReturnOptionEvent

/** The stores of a city asked for (by the city's id), for a return to a store. */
data class ReturnLoadingAction(val id: Long) : ReturnAction

/** The web page of the return's state asked for: the view model answers with NavigateToWebView. */
data object ReturnStateAction : ReturnAction

/** The chosen bank account dropped (the IBAN sheet saved a new one). */
data object ReturnSaveAction : ReturnAction

/** The new IBAN form closed without saving (the answer to [ReturnOptionAction.Dismiss]). */
data object DismissEvent : ReturnOptionEvent
