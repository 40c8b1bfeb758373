package player

/**
 * The video item's analytics callback that the home component list hands each VideoViewHolder,
 * with the list it belongs to and the callback's kind (14: a home video item).
 */
class PlayerEventCallback(val owner: Any?, val type: Int)
