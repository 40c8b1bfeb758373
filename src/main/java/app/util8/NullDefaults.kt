package app.util8

/** The value UiModelMapper puts in place of a missing id: -1, which no real id takes. */
fun Number?.orNegative(): Long = this?.toLong() ?: -1L
