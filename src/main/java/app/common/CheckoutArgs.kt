package app.common

/** Read before the values that depend on it, which loads it first. */
object CheckoutArgs {
    @JvmStatic
    fun ensureInitialized() {
    }
}
