/*
 * Decides at creation what the web view sheet shows and reports it as a single event. Title, url
 * and flags come from the navigation arguments in the saved state. Cached content comes from the
 * shared checkout store under WEBVIEW_DATA. Init then sends a page load if the url is non-empty,
 * otherwise a cached-content load if that is non-empty, otherwise NavigateBack; eventFlow delivers
 * it.
 */
package app.webview2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lcw.navigation.ScreenDestination
import extensions.orFalse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navigation.toDestination
import app.webview.WebViewLoadable as Event
import app.webview2.WebViewLoad.LOAD_CACHED_CONTENT
import app.webview2.WebViewLoad.LOAD_WEB_PAGE
import webviewsheet.WebViewClose as NavigateBack
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel

internal class WebViewViewModel(
    savedStateHandle: SavedStateHandle,
    val tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    val title: String
    val url: String
    val useWideViewPort: Boolean
    val isDividerVisible: Boolean
    val cachedData: String

    /**
     * Conflated, so the channel holds only the latest unread event and sending never suspends. The
     * event sent during init waits there until the sheet starts collecting.
     */
    private val events = Channel<Event>(Channel.CONFLATED)
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    /** Hands the sheet its content: the page, or the content kept for it, under the sheet's title. */
    private suspend fun WebViewLoad.dispatch() {
        // Any value other than LOAD_WEB_PAGE sends the cached content, which carries no url or
        // wide-viewport flag.
        events.send(
            if (this == LOAD_WEB_PAGE) WebViewUrl(url, title, useWideViewPort, isDividerVisible)
            else WebViewLoadData(cachedData, title, isDividerVisible)
        )
    }

    init {
        savedStateHandle.toDestination(ScreenDestination.WebViewBottomSheet::class).also {
            title = it.title
            url = it.url
            useWideViewPort = it.useWideViewPort
            isDividerVisible = it.isDividerVisible.orFalse()
            // A missing entry becomes an empty string, which together with an empty url leads to
            // NavigateBack.
            cachedData = (tempStore.data["WEBVIEW_DATA"] as String?).orEmpty()
        }

        when {
            // The url wins even when cached content exists. For url "" and cached text "abc", the
            // second branch runs and sends WebViewLoadData.
            url.isNotEmpty() -> viewModelScope.launch { LOAD_WEB_PAGE.dispatch() }
            cachedData.isNotEmpty() -> viewModelScope.launch { LOAD_CACHED_CONTENT.dispatch() }
            else -> events.trySend(NavigateBack)
        }
    }
}
