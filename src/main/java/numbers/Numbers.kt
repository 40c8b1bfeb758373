package numbers

/** Zero for a missing number. */
fun Double?.orZero(): Double = this ?: 0.0
