package app.extensions

/** True for a price text that was given: the models hold "" for a missing one. */
fun String?.isValidAmount(): Boolean = !isNullOrBlank()
