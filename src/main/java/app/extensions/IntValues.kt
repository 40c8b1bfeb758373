package app.extensions

/** True for a number that was given: the forms send 0 (or leave it out) for a field left empty. */
fun Int?.hasValue(): Boolean = this != null && this > 0
