/*
 * Turns screen actions into one-shot effects for a web screen. Each effect goes through a
 * conflated channel that the screen reads as a flow. The url or raw data comes from saved state.
 */
package app.webview

import androidx.lifecycle.SavedStateHandle
import app.locale.LocalizedStrings
import com.belrator.android.R
import java.net.URLDecoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

class WebViewModel(
  val savedStateHandle: SavedStateHandle,
  val stringResourceManager: LocalizedStrings
) : LoadingViewModel() {
  /**
   * With CONFLATED, trySend never suspends. An effect not yet collected is replaced by the next
   * one, so only the latest one is seen.
   */
  private val eventChannel = Channel<WebViewLoadable>(Channel.CONFLATED)

  fun handleAction(action: CardPointInfoSerializer) {
    when (action) {
      is BasketArgs -> {
        eventChannel.trySend(AddressListEvent)
      }

      is AmountInfoDtoSerializer -> {
        // An entry for url that is missing or empty falls back to the data entry, and that becomes
        // an empty string if it is also missing.
        val url: String = savedStateHandle.get<String>("url") ?: ""
        if (url.isNotEmpty()) eventChannel.trySend(
          WebViewUrl(
            url = URLDecoder.decode(savedStateHandle.get<String>("url") ?: "", "UTF-8"),
            title = stringResourceManager.getString(R.string.debit_web_fragment_toolbar_title_text)
          )
        )
        else {
          eventChannel.trySend(
            WebViewLoadData(
              loadData = savedStateHandle.get<String>("data") ?: "",
              title = stringResourceManager.getString(R.string.debit_web_fragment_toolbar_title_text)
            )
          )
        }
      }

      AmountInfoDto -> eventChannel.trySend(CardPointInfo)
    }
  }

  /**
   * receiveAsFlow hands each effect to only one collector, even when several collectors are
   * active.
   */
  val eventFlow = eventChannel.receiveAsFlow()

  /** The same effects under the name the screen collects them by. */
  val uiEffect get() = eventFlow
}
