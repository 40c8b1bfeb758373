package app.codec2

/** A missing price bound or count is -1, which the filter screen reads as "not chosen". */
fun coerce(value: Int?): Int = value ?: -1

fun Boolean?.orFalse(): Boolean = this ?: false

/** A missing flag is false (the collection mapper's name for [orFalse]). */
fun Boolean?.toBoolean(): Boolean = this ?: false

/** A missing count or code is 0. */
fun Int?.toInt(): Int = this ?: 0

/** A missing price value is -1, as the amount models hold it. */
fun Double?.toPriceValue(): Double = this ?: -1.0
