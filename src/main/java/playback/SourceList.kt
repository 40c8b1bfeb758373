package playback

import drm.EventDispatcher

/** The playlist's media sources, with the dispatchers that their child sources' events reach. */
class SourceList(
    @JvmField val sourceEventDispatcher: EventDispatcher,
    @JvmField val drmEventDispatcher: EventDispatcher
)
