package hexcodec

object HexDigits {
    /** The sixteen digits in order, lower case, as a byte's two nibbles are written. */
    @JvmField
    val CHARS: CharArray = "0123456789abcdef".toCharArray()

    /** The value of one hexadecimal digit, upper or lower case. */
    @JvmStatic
    fun decodeHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
