package numbers

/** Zero for a missing number. */
fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

/** -1 for a missing id or position. */
fun Int?.orNegativeOne(): Int = this ?: -1

fun Long?.orNegativeOne(): Long = this ?: -1L
