package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk composer functions (ComposerKt): d, the runtime's
 * internal error, which throws an IllegalStateException with the message.
 */
object v_2 {
    @JvmStatic
    fun d(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
