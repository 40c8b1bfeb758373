package eventbus

import kotlinx.coroutines.channels.Channel

/** The app-wide event channels: navigation, update and refresh requests that screens send to each other. */
class EventChannels {
    val navigationEvents = Channel<NavigationEvent>(Channel.BUFFERED)
    val updateEvents = Channel<UpdateEvent>(Channel.BUFFERED)
    val refreshEvents = Channel<RefreshEvent>(Channel.BUFFERED)
}

/** A request to navigate to [route]. */
open class NavigationEvent(val route: String)

/** A request to update what [key] names. */
open class UpdateEvent(val key: String)

/** A request to reload what [key] names. */
open class RefreshEvent(val key: String)
