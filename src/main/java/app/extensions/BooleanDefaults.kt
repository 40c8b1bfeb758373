package app.extensions

/** False for a missing flag, as the mappers default a field that the response leaves out. */
fun Boolean?.orDefault(): Boolean = this ?: false

/** orDefault, under the name the no-stock screen's renderer calls it by. */
fun Boolean?.unboxOrFalse(): Boolean = this ?: false
