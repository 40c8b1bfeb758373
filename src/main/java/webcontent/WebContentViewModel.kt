package webcontent

import androidx.lifecycle.ViewModel
import app.config2.ConfigRepository
import kotlinx.coroutines.channels.Channel

/**
 * A web content screen's view model as CheckoutLambda (kind 7) drives it: its one-shot events, and the stored
 * config whose app links it opens.
 */
abstract class WebContentViewModel : ViewModel() {
    abstract val events: Channel<Any>
    abstract val configRepository: ConfigRepository
}

/** Open [url] in the web content screen. */
data class OpenUrl(val url: String)
