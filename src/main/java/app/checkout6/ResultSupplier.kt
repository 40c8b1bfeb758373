/*
 * Wraps a view model and one argument as a no-argument function; calling it makes a single
 * repository or use-case request and returns its result. The integer given at construction picks
 * the branch in invoke. Each branch casts the stored view model and argument to the types it
 * needs, so both must match that branch or a ClassCastException is thrown. Branches 0 to 3 use
 * CheckoutViewModel, while 4 and every other value use CollectionListViewModel. Nothing runs until
 * invoke, so view model state is read at call time, not at construction.
 */
package app.checkout6

import app.base.BaseViewModel
import app.card.CardListResult
import app.checkout5.PaymentSessionInfo
import app.collection2.CollectionListViewModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreatePayuTokenUiModel

// One supplier type serves several view model actions; classId selects which one runs.
class ResultSupplier(
    private val viewModel: BaseViewModel,
    private val argument: Any?,
    private val classId: Int
) : () -> Any? {

    /**
     * Shortcut for the BIN check: fixes classId at 2 and stores the card list as the argument.
     */
    constructor(cardList: CardListResult, viewModel: CheckoutViewModel) : this(viewModel, cardList, 2)

    /**
     * Returns the chosen call's result unchanged, so callers see only Any? and must know which
     * type that branch yields.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val checkoutViewModel = viewModel as CheckoutViewModel
                // The cast checks only that the argument is a HashMap, because generic types are
                // erased; a non-String value fails later, where it is read as a String.
                val callback = argument as HashMap<String, String>
                val obreMexRepository = checkoutViewModel.repositories.obreMexRepository
                // Each parameter is read under its flat key, including dotted keys such as
                // "source_data.pan". An absent key becomes an empty string, so an empty map still
                // sends every field, each as "".
                obreMexRepository.sendTransactionCallback(
                    amountCents = callback["amount_cents"] ?: "",
                    createdAt = callback["created_at"] ?: "",
                    currency = callback["currency"] ?: "",
                    errorOccurred = callback["error_occured"] ?: "",
                    hasParentTransaction = callback["has_parent_transaction"] ?: "",
                    id = callback["id"] ?: "",
                    integrationId = callback["integration_id"] ?: "",
                    is3dSecure = callback["is_3d_secure"] ?: "",
                    isAuth = callback["is_auth"] ?: "",
                    isCapture = callback["is_capture"] ?: "",
                    isRefunded = callback["is_refunded"] ?: "",
                    isStandalonePayment = callback["is_standalone_payment"] ?: "",
                    isVoided = callback["is_voided"] ?: "",
                    merchantOrderId = callback["merchant_order_id"] ?: "",
                    order = callback["order"] ?: "",
                    owner = callback["owner"] ?: "",
                    pending = callback["pending"] ?: "",
                    sourceDataPan = callback["source_data.pan"] ?: "",
                    sourceDataSubType = callback["source_data.sub_type"] ?: "",
                    sourceDataType = callback["source_data.type"] ?: "",
                    success = callback["success"] ?: "",
                    txnResponseCode = callback["txn_response_code"] ?: "",
                    discountDetails = callback["discount_details"] ?: "",
                    isVoid = callback["is_void"] ?: "",
                    updatedAt = callback["updated_at"] ?: "",
                    capturedAmount = callback["captured_amount"] ?: "",
                    hmac = callback["hmac"] ?: "",
                    isRefund = callback["is_refund"] ?: "",
                    dataMessage = callback["data.message"] ?: "",
                    billBalanced = callback["bill_balanced"] ?: "",
                    isSettled = callback["is_settled"] ?: "",
                    isBill = callback["is_bill"] ?: "",
                    acqResponseCode = callback["acq_response_code"] ?: "",
                    merchantCommission = callback["merchant_commission"] ?: "",
                    profileId = callback["profile_id"] ?: "",
                    refundedAmountCents = callback["refunded_amount_cents"] ?: ""
                )
            }
            // Branch 1 hands the stored PaymentSessionInfo straight to the payment session
            // repository.
            1 -> {
                val checkoutViewModel = viewModel as CheckoutViewModel
                val sessionInfo = argument as PaymentSessionInfo
                checkoutViewModel.repositories.paymentSessionRepository.submitSession(sessionInfo)
            }
            // Branch 2 takes the first eight characters of every card number. substring throws for
            // any number shorter than eight, and an empty card list sends an empty list to
            // checkBins.
            2 -> {
                val cardList = argument as CardListResult
                val checkoutViewModel = viewModel as CheckoutViewModel
                // The first eight digits of each card number form its BIN.
                val bins = cardList.cards.map { it.cardNumber.substring(0, 8) }
                checkoutViewModel.binPromotionUseCase.checkBins(bins)
            }
            3 -> {
                val checkoutViewModel = viewModel as CheckoutViewModel
                val tokenModel = argument as CreatePayuTokenUiModel
                val payuRepository = checkoutViewModel.repositories.payuRepository
                // Read from uiState at invoke time. An empty value falls back to the token model's
                // holder name; for example, "" with a token holder of "A B" gives "A B", while any
                // non-empty state value wins.
                val stateHolderName = checkoutViewModel.uiState.value.cardHolderName
                val holderName = if (stateHolderName.length == 0) tokenModel.holderName else stateHolderName
                // The installment count also comes from uiState, while basketId below is read from
                // mutableUiState.
                val installment = checkoutViewModel.uiState.value.installment.count
                payuRepository.createPayuToken(
                    holderName,
                    installment,
                    tokenModel,
                    checkoutViewModel.mutableUiState.value.basketId
                )
            }
            4 -> {
                val collectionViewModel = viewModel as CollectionListViewModel
                val tabIndex = argument as Int?
                val collectionRepository = collectionViewModel.collectionRepository
                // Chooses the page for the tab: 0 uses firstTabPage, 1 uses secondTabPage, and
                // null or any other index gets page 1. For example, tabIndex 2 requests page 1.
                val page = if (tabIndex == 0) {
                    collectionViewModel.firstTabPage
                } else if (tabIndex == 1) {
                    collectionViewModel.secondTabPage
                } else {
                    1
                }
                // The tab index itself, which may be null, is passed on along with the page.
                collectionRepository.getCollectionPage(page, 4, tabIndex)
            }
            else -> {
                // Reached for every classId other than 0 to 4, negatives included. The argument
                // may be null, and a null key goes to loadCollection as it is.
                val collectionViewModel = viewModel as CollectionListViewModel
                val key = argument as String?
                collectionViewModel.collectionUseCase.loadCollection(key)
            }
        }
    }
}
