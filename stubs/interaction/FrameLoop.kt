package interaction

import kotlinx.coroutines.channels.Channel

/**
 * Stand-in for a Compose frame-driven animation loop under the shrinker's name: the requests that
 * wake it and the animation it steps once per frame while one is set.
 */
class FrameLoop(
    val frameRequests: Channel<Unit>? = Channel(Channel.CONFLATED),
    var animation: Any? = null,
)
