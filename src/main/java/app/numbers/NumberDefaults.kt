package app.numbers

/** Zero for a missing number, as the mappers default a field that the response leaves out. */
fun Int?.orDefault(): Int = this ?: 0

fun Long?.orDefault(): Long = this ?: 0L

/** The value, or 0.0 when it is missing (a photo size that was never stored). */
fun Double?.toPlainDouble(): Double = this ?: 0.0

/** The id, or -1 when it is missing (as the stylist mappers mark a missing option id). */
fun Long?.toLongValue(): Long = this ?: -1L
