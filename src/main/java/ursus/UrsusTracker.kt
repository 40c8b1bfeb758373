package ursus

/** A tracked page: its name. */
data class UrsusPage(val pageName: String)

/** The page state the tracker is told of. */
data class UrsusState(val page: UrsusPage)

/** The kinds of tracked events. */
enum class UrsusEventType { GENERAL }

/**
 * Keeps the latest page state and the events tracked for it (page name and kind), in order.
 */
class UrsusTracker {
    var currentState: UrsusState? = null
    val trackedEvents = mutableListOf<Pair<String, UrsusEventType>>()

    companion object {
        @JvmStatic
        fun track(tracker: UrsusTracker, pageName: String, type: UrsusEventType) {
            tracker.trackedEvents += pageName to type
        }
    }
}
