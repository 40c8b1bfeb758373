package app.codec2

/** A missing price bound or count is -1, which the filter screen reads as "not chosen". */
fun coerce(value: Int?): Int = value ?: -1

fun Boolean?.orFalse(): Boolean = this ?: false
