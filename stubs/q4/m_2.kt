package q4

/** Stand-in for Compose UI's shrunk IntSize functions: a, whether two packed sizes are equal. */
object m_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
