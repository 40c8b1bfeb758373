package strings

object StringJoin {
    @JvmStatic
    fun concat(first: String, second: String?): String = first + second
}
