package homepage

import android.net.Uri
import app.ui.animation.DropOldestFlowHolder
import app.ui.animation.HomePageDeeplink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield

/**
 * The app links of the main screen: [events] are the links handed to it to open, and a homepage
 * link ("homepage" host) goes on to the home screen through [emit] with the app to select and the
 * page to show.
 */
class HomepageDeeplinkBus {
    private val uris = MutableSharedFlow<Uri>(extraBufferCapacity = 8)
    val events: SharedFlow<Uri> = uris

    /**
     * The home screen takes the link from its bus (DropOldestFlowHolder, which HomeViewModel.execute
     * collects). The bus keeps nothing for a later collector, so the link waits for the home screen
     * that the link's navigation puts in place (its fragment transaction runs on the main thread's
     * next turn; on a first launch it replaces the tutorial and the home screen before it) and for
     * that screen's view to collect.
     */
    suspend fun emit(superAppId: Long, viewKey: String, data: Uri) {
        yield()
        DropOldestFlowHolder.dropOldestBuffer.subscriptionCount.first { it != 0 }
        DropOldestFlowHolder.dropOldestBuffer.emit(HomePageDeeplink(superAppId, viewKey))
    }
}
