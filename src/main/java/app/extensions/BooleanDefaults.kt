package app.extensions

/** False for a missing flag, as the mappers default a field that the response leaves out. */
fun Boolean?.orDefault(): Boolean = this ?: false
