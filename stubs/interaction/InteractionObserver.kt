package interaction

/**
 * Stand-in for a Compose node that watches an interaction source (press, focus, hover) under the
 * shrinker's name: the source it observes and the interactions it currently shows.
 */
class InteractionObserver(val source: Any?) {
    /** The interactions that have started and not yet ended, oldest first. */
    val active = ArrayList<Any?>()
}
