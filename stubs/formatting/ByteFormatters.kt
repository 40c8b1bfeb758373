// Part of the stand-in for the Peltedor stories SDK (not served): byte formatters for joining a
// digest into text ([HEX]: two lower-case hex digits a byte).
package formatting

object ByteFormatters {
    @JvmField
    val HEX: (Byte) -> CharSequence = { byte -> "%02x".format(byte.toInt() and 0xff) }
}
