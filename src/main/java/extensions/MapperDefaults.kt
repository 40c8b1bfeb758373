package extensions

// The null defaults that app.mapper2.ModelMapper names beside those of NullDefaults.kt.

fun Boolean?.defaultTrueIfNull(): Boolean = this ?: true

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun Double?.toDoubleZero(): Double = this ?: 0.0

fun Int?.toIntOrZero(): Int = this ?: 0

fun Int?.toIntZero(): Int = this ?: 0
