package app.giftcard3

import app.giftcard.LoadGiftCardsEvent
import app.giftcard.TabSelected
import app.locale.LocalizedStrings
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

/**
 * The view model of GiftCardTabFragment, shared with its pages (MyGiftCardFragment reads it as its
 * parentViewModel): the app bar texts, the chosen tab, the reload requests and the pages' taps that
 * lead out of the screen.
 */
@HiltViewModel
class GiftCardTabsViewModel @Inject constructor(
    private val stringResourceManager: LocalizedStrings,
) : LoadingViewModel() {

    val combinedState: StateFlow<GiftCardTabViewState> =
        MutableStateFlow(GiftCardTabViewState(stringResourceManager)).asStateFlow()

    /** The chosen tab: 0 my gift cards, 1 the transactions. */
    val screenState = MutableStateFlow(0)

    /** Counts the reload requests; the cards page loads again on each new value. */
    val loadingState = MutableStateFlow(0)

    private val effectChannel = Channel<Any>(Channel.BUFFERED)

    /** Each effect (NavigateWebView, BasketArgs) goes to one collector once. */
    val effects = effectChannel.receiveAsFlow()

    fun onEvent(event: Any) {
        when (event) {
            LoadGiftCardsEvent -> loadingState.value = loadingState.value + 1
            is TabSelected -> screenState.value = event.position
            is OnPolicyClick -> effectChannel.trySend(
                NavigateWebView(event.url, stringResourceManager.getString(R.string.howBuyGiftCard)))
            BasketArgs -> effectChannel.trySend(BasketArgs)
        }
    }
}
