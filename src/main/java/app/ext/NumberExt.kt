package app.ext

/** True when the number is set and not zero, as the wishlist events pick a discounted price by. */
fun Double?.isNotNullOrZero(): Boolean = this != null && this != 0.0
