package app.util

/** The hex digits, as text encoders read them. */
object CharTable {
    @JvmField
    val chars = "0123456789abcdef".toCharArray()
}
