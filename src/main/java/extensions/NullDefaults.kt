package extensions

/** The value a mapper puts in place of a missing one: false, true, zero or -1. */
fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

/** orFalse, under the name the mappers and renderers call it by. */
fun Boolean?.unboxOrFalse(): Boolean = this ?: false

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZeroDouble(): Double = this ?: 0.0

fun Double?.toDoubleOrZero(): Double = this ?: 0.0

fun Int?.orDefault(): Int = this ?: 0
/** An id that is not there: -1, the models' own default for a missing id. */
fun Long?.orDefault(): Long = this ?: -1L

fun Double?.orZero(): Double = this ?: 0.0

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false
