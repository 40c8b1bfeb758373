package launch

/** The launch screen's "go on" event. */
object LaunchEvent
