/*
 * Holds the consumer protection screen's titles and turns user actions into web view navigation
 * events. The three URLs come from a ConsumerProtectionUiModel read from checkout saved state, and
 * the titles come from localized strings. Each action sends one NavigateToWebView into an event
 * channel that the fragment collects.
 */
package checkout.help

import app.checkoutstate.CheckoutSavedState
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.help.ConsumerProtectionUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

class ConsumerProtectionViewModel(mapper: LocalizedStrings, tempStore: CheckoutSavedState) : LoadingViewModel() {
    /**
     * When nothing is stored under the key, the model is built from three empty strings, so every
     * event carries an empty URL.
     */
    val uiModel: ConsumerProtectionUiModel = tempStore.get("KEY_CONSUMER_PROTECTION") ?: ConsumerProtectionUiModel("", "", "")

    /**
     * The state is set only here; no code in this class changes it afterwards.
     */
    private val viewStateFlow = MutableStateFlow(
        ConsumerProtectionViewState(
            consumerProtectionTitle = mapper.getString(R.string.consumerProtection),
            anpcTitle = mapper.getString(R.string.anpcTitle)
        )
    )
    val state: StateFlow<ConsumerProtectionViewState> = viewStateFlow.asStateFlow()

    /**
     * This is an unlimited channel: trySend keeps the event when no collector is waiting, such as
     * below STARTED, until one receives it.
     */
    private val _events = Channel<NavigateToWebView>(Channel.UNLIMITED)
    val navigationEvents = _events.receiveAsFlow()

    /**
     * All three actions send the same anpc title; only the URL taken from uiModel differs.
     */
    fun onAction(action: ConsumerProtectionAction) {
        when (action) {
            OnAnpcOnlineSolutionPressed -> {
                _events.trySend(NavigateToWebView(viewStateFlow.value.anpcTitle, uiModel.anpcOnlineUrl))
            }
            OnAnpcAlternativeSolutionPressed -> {
                _events.trySend(NavigateToWebView(viewStateFlow.value.anpcTitle, uiModel.anpcAlternativeUrl))
            }
            OnAnpcPressed -> {
                _events.trySend(NavigateToWebView(viewStateFlow.value.anpcTitle, uiModel.anpcUrl))
            }
        }
    }
}
