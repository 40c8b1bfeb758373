package masterpass.core

/**
 * ByteHexFormatter
 *
 * A Function1<Byte, String> implementation that converts a raw Byte to
 * hexadecimal text.
 *
 * Behavior summary:
 * - [HEX_LOWER]: returns the byte formatted as a two-character (zero-padded)
 *   lowercase hex string, e.g. "0a", "1f", "ff".
 * - [BINARY_STRING]: returns the byte as `toString(16)` without padding;
 *   negative bytes keep their sign.
 */
class ByteHexFormatter private constructor(private val mode: Int) : (Byte) -> String {
    companion object {
        val HEX_LOWER = ByteHexFormatter(0)

        val BINARY_STRING = ByteHexFormatter(1)
    }

    override fun invoke(input: Byte): String {
        when (mode) {
            // Java's formatter treats a negative Byte as unsigned here, so -1 gives "ff" and 10
            // gives "0a".
            0 -> return String.format("%02x", input)
        }
        // Every mode other than 0 lands here: no padding and the sign is kept, so 10 gives "a" and
        // -1 gives "-1".
        return input.toString(16)
    }

}
