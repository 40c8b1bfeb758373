package k1

/** Stand-in for Compose's shrunk precondition helpers: c throws an IllegalStateException with the message. */
object a {
    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
