package app.numbers

/** Zero for a missing number, as the mappers default a field that the response leaves out. */
fun Int?.orDefault(): Int = this ?: 0

fun Long?.orDefault(): Long = this ?: 0L
