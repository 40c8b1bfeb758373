package app.creditcard.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel
import ui.loading.LoadingViewModel

class CreditCardWebViewModel(state: SavedStateHandle) : LoadingViewModel() {

    /**
     * Missing arguments fall back to defaults instead of throwing.
     */
    @JvmField internal val title = state.get<String>("title").orEmpty()
    @JvmField internal val url = state.get<String>("url").orEmpty()
    @JvmField internal val successRedirectPath = state.get<String>("successRedirectPath").orEmpty()
    @JvmField internal val errorRedirectPath = state.get<String>("failureRedirectPath").orEmpty()
    @JvmField internal val requestBody =
        state.get<RequestBodyUiModel>("requestBody") ?: RequestBodyUiModel("", "", "", "", "", "", "")

    /**
     * CONFLATED keeps only the newest unsent event. The flow replays the last event to each new
     * collector, so a view recreated after a configuration change loads the page again.
     */
    @JvmField internal val eventChannel = Channel<CreditCardWebViewEvent>(Channel.CONFLATED)
    val eventFlow = eventChannel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    init {
        viewModelScope.launch {
            // The event is sent once, 500 ms after creation; eventFlow hands it to a recreated view
            // too.
            delay(500)
            eventChannel.send(
                CreditCardWVUrl(
                    url = url,
                    title = title,
                    requestBody = requestBody,
                    successRedirectPath = successRedirectPath,
                    errorRedirectPath = errorRedirectPath
                )
            )
        }
    }
}
