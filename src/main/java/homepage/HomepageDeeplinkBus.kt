package homepage

import android.net.Uri
import app.ui.animation.DropOldestFlowHolder
import app.ui.animation.HomePageDeeplink
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app links of the main screen: [events] are the links handed to it to open, and a homepage
 * link ("homepage" host) goes on to the home screen through [emit] with the app to select and the
 * page to show.
 */
class HomepageDeeplinkBus {
    private val uris = MutableSharedFlow<Uri>(extraBufferCapacity = 8)
    val events: SharedFlow<Uri> = uris

    /** The home screen takes the link from its bus (DropOldestFlowHolder, which HomeViewModel.execute collects). */
    suspend fun emit(superAppId: Long, viewKey: String, data: Uri) {
        DropOldestFlowHolder.dropOldestBuffer.emit(HomePageDeeplink(superAppId, viewKey))
    }
}
