// Part of the stand-in for ZXing's Data Matrix decoder internals (package-private in the served
// com.google.zxing:core, named by the shrinker here): the C40 and Text character sets and the
// steps that unpack their value triples and undo the Base 256 randomizing.
package app.qrversion

object DecodedBitStreamParser {
    @JvmField
    val C40_BASIC_SET_CHARS: CharArray = ("*** " + ('0'..'9').joinToString("") + ('A'..'Z').joinToString("")).toCharArray()

    @JvmField
    val C40_SHIFT2_SET_CHARS: CharArray = "!\"#$%&'()*+,-./:;<=>?@[\\]^_".toCharArray()

    @JvmField
    val TEXT_BASIC_SET_CHARS: CharArray = ("*** " + ('0'..'9').joinToString("") + ('a'..'z').joinToString("")).toCharArray()

    @JvmField
    val TEXT_SHIFT2_SET_CHARS: CharArray = C40_SHIFT2_SET_CHARS

    @JvmField
    val TEXT_SHIFT3_SET_CHARS: CharArray = ("`" + ('A'..'Z').joinToString("") + "{|}~" + 127.toChar()).toCharArray()

    /** Two codewords carry three values of 0..39: (c1 * 1600) + (c2 * 40) + c3 + 1. */
    @JvmStatic
    fun parseTwoBytes(firstByte: Int, secondByte: Int, result: IntArray) {
        var fullBitValue = (firstByte shl 8) + secondByte - 1
        var temp = fullBitValue / 1600
        result[0] = temp
        fullBitValue -= temp * 1600
        temp = fullBitValue / 40
        result[1] = temp
        result[2] = fullBitValue - temp * 40
    }

    /** Undoes the 255-state randomizing of a Base 256 codeword at the given position. */
    @JvmStatic
    fun unrandomize255State(randomizedBase256Codeword: Int, base256CodewordPosition: Int): Int {
        val pseudoRandomNumber = ((149 * base256CodewordPosition) % 255) + 1
        val tempVariable = randomizedBase256Codeword - pseudoRandomNumber
        return if (tempVariable >= 0) tempVariable else tempVariable + 256
    }
}
