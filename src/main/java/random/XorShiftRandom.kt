/*
 * Produces pseudo-random ints by xorshift over five 32-bit state words, then adds a Weyl counter
 * that grows by 362437 on each call. Deserialization rejects a state whose five words are all
 * zero.
 */
package random

import java.io.InvalidObjectException
import java.io.Serializable

internal class XorShiftRandom : SeededRandom(0), Serializable {

    @Suppress("PropertyName")
    var x = 0

    @Suppress("PropertyName")
    var y = 0

    @Suppress("PropertyName")
    var z = 0

    @Suppress("PropertyName")
    var w = 0

    @Suppress("PropertyName")
    var v = 0

    @Suppress("PropertyName")
    var addend = 0

    /**
     * Called after deserialization; a failed check is rethrown as InvalidObjectException, with the
     * original error kept as its cause.
     */
    private fun readResolve(): Any {
        try {
            checkNonZeroState()
            return this
        } catch (e: Throwable) {
            throw InvalidObjectException(e.message).initCause(e)
        }
    }

    override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits of nextInt. For example, bitCount 8 gives a value from 0 to
        // 255. The mask is all ones for a positive bitCount and 0 for bitCount 0, so bitCount 0
        // returns 0 instead of a full int.
        return (nextInt().ushr(32 - bitCount) and (-bitCount).shr(31))
    }

    override fun nextInt(): Int {
        // Shift the state words down and mix the old first and last words into the new last word.
        val t: Int = run { val t = (x xor x.ushr(2)); x = y; y = z; z = w; val v = v; w = v; t xor (t shl 1) xor v xor (v shl 4) }

        // The new word becomes v, so the next call mixes it in as the old last word.
        v = t

        // Update Weyl generator.
        addend += 362437

        return t + addend
    }

    fun checkNonZeroState() {
        // Only the five state words are checked; addend may hold any value.
        require(x.or(y).or(z).or(w).or(v) != 0) { "Initial state must have at least one non-zero element." }
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
