package price

/** A price the user chose, or -1 when there is none (missing or negative). */
fun Int?.sanitizePrice(): Int = if (this == null || this < 0) -1 else this
