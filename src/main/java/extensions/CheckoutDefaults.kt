package extensions

// The null defaults that the checkout and order mappers (app.basket.mapper, app.mapper2) name beside
// those of NullDefaults.kt: a missing number, or a text that holds none, maps to zero.

fun Number?.toIntOrDefault(): Int = this?.toInt() ?: 0

fun String?.toIntOrDefault(): Int = this?.toIntOrNull() ?: 0

fun Number?.orZeroInt(): Int = this?.toInt() ?: 0

fun Number?.orZeroLong(): Long = this?.toLong() ?: 0L

fun Number?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

fun Number?.toDouble(): Double = this?.toDouble() ?: 0.0

fun Number?.toDoubleOrDefault(): Double = this?.toDouble() ?: 0.0

fun Number?.toDoubleOrZeroValue(): Double = this?.toDouble() ?: 0.0

fun String?.toDoubleOrZeroValue(): Double = this?.toDoubleOrNull() ?: 0.0

fun Number?.toIntOrZeroValue(): Int = this?.toInt() ?: 0

fun String?.toIntOrZeroValue(): Int = this?.toIntOrNull() ?: 0
