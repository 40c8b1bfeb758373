package homepage

import android.net.Uri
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

    private val links = MutableSharedFlow<HomepageLink>(replay = 1, extraBufferCapacity = 8)
    val homepageLinks: SharedFlow<HomepageLink> = links

    suspend fun emit(superAppId: Long, viewKey: String, data: Uri) {
        links.emit(HomepageLink(superAppId, viewKey, data))
    }

    data class HomepageLink(val superAppId: Long, val viewKey: String, val uri: Uri)
}
