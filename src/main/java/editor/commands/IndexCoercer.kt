package editor.commands

/**
 * Brings a start or end index into the range of a text it is used on (masterpass.core.AppSignatureHasher
 * for its hash).
 */
interface IndexCoercer {
    fun coerceStartIndex(index: Int): Int

    fun coerceEndIndex(index: Int): Int
}
