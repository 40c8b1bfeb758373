package app.giftcard3

import androidx.lifecycle.viewModelScope
import api.SuccessResult
import api.responseResult
import app.checkout.giftcard.GiftCardTransactionsResponse
import app.core.AppHelpers
import app.locale.LocalizedStrings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import app.checkout.orderlist.PreCheckoutUiMapper
import com.lcw.feature.checkout.data.service.GiftCardService
import kotlinx.coroutines.flow.stateIn
import loading.LoadingType
import result.LoadingMode
import ui.loading.LoadingViewModel

class GiftCardTabViewModel(
        stringResourceManager: LocalizedStrings,
        private val router: AppHelpers,
        /** The gift card service and its mapper that the page's transactions load from; without them nothing loads. */
        private val giftCardService: GiftCardService? = null,
        private val mapper: PreCheckoutUiMapper? = null) : LoadingViewModel() {

    private val stringsState: StateFlow<GiftCardTransactionViewState> =
            MutableStateFlow(GiftCardTransactionViewState(stringResourceManager)).asStateFlow()

    /** The screen's texts, as GiftCardStateCollector collects them. */
    val effects: StateFlow<GiftCardTransactionViewState> get() = stringsState

    /**
     * Starts from the empty-list id, blank strings and zero amounts, so collectors always have a
     * first value.
     */
    val screenState = MutableStateFlow(
            GiftCardTransactionState(
                    emptyList(),
                    true,
                    "",
                    0.0,
                    "",
                    0.0,
                    "",
                    "",
                    0.0,
                    ""
            )
    )

    /**
     * Passes screenState through, seeded with its current value so subscribers get a state
     * immediately; its first subscriber loads the transactions.
     */
    val combinedState = screenState.onStart { loadTransactions() }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            screenState.value
    )

    /**
     * The customer's gift card transactions and money totals, as the service answers them; a failed
     * request shows its error on the screen.
     */
    private suspend fun loadTransactions() {
        val service = giftCardService ?: return
        val result = responseResult("gift card transactions") { service.getGiftCardTransactionList() }
        val answer = (result as? SuccessResult)?.args as? GiftCardTransactionsResponse
            ?: return handleEvent(result, LoadingMode.Content, LoadingType.Default)
        val statement = mapper?.mapStatement(answer) ?: return
        with(statement) {
            screenState.value = GiftCardTransactionState(
                giftCardTransactionList, giftCardTransactionList.isEmpty(), giftCardMoneyInfo, giftCardMoneyTotal,
                giftCardMoneyTotalString, giftCardMoneyWallet, giftCardMoneyWalletString, returnMoneyInfo,
                returnMoneyWallet, returnMoneyWalletString,
            )
        }
    }
}
