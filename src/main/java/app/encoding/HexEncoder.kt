package app.encoding

/** Turns bytes into their hexadecimal text (app.core2.CommonHelper writes it); null stays null. */
interface HexEncoder {
    fun toHexString(bytes: ByteArray?): String?
}
