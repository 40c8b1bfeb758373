package pointer

object PointerIdUtil {
    @JvmStatic
    fun matches(id: Long, other: Long): Boolean = id == other
}
