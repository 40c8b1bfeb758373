package result

/** A load's flow completed normally. */
object Finished : UiEffect
