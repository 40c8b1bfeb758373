package extractor

/**
 * A stream an extractor reads: its position and length, bytes read (moving the position) and bytes
 * peeked ahead of it (leaving the position where it is).
 */
interface PeekingInput {
    val position: Long

    /** The stream's length, or -1 when it is not known. */
    val length: Long

    fun readFully(target: ByteArray, offset: Int, length: Int)

    /** Reads [length] bytes into [target]; false when the stream ended first and [allowEndOfInput]. */
    fun tryReadFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    /** Peeks [length] bytes into [target] from [offset]. */
    fun peekFully(offset: Int, length: Int, target: ByteArray)
}
