package errors

/** A screen's flow collector that failed, reported under the screen's tag. */
class ScreenError(tag: String) : IllegalStateException(tag)
