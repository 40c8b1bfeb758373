package app.io

import app.core.RequestQueue
import app.scatter.CheckoutArgs
import androidx.compose.runtime.c_2
import androidx.compose.runtime.j2_2
import app.payment.GetCardPointRequest
import java.io.IOException
import java.util.Arrays

/**
 * Holds range-decoder state and also serves as a luminance source; mode 2 reuses range and code as
 * width and height.
 */
abstract class RangeDecoder {
    // mode selects the toString() form: 1 = class name, 2 = luminance rows, else the default.
    @JvmField
    var mode: Int
    /**
     * In toString mode 2, range is the row width and code is the row count.
     */
    @JvmField
    var range: Int
    @JvmField
    var code: Int

    constructor(range: Int, marker: Byte, code: Int, mode: Int) {
        this.mode = mode
        this.range = range
        this.code = code
    }

    constructor() {
        mode = 0
        range = 0
        code = 0
    }

    // Bit 1 of defaults resets range to 0, bit 2 resets code to 0.
    constructor(range: Int, code: Int, defaults: Int) : this(
        if ((defaults and 1) != 0) 0 else range,
        0.toByte(),
        if ((defaults and 2) != 0) 0 else code,
        1
    )

    /**
     * Fetches a single row of luminance data. Values range from 0 (black) to 255 (white);
     * read each value with `and 0xff`.
     *
     * @param y The row to fetch.
     * @param row An optional preallocated array. Always use the returned object.
     * @return An array containing the luminance data.
     */
    abstract fun getRow(y: Int, row: ByteArray?): ByteArray

    /**
     * Fetches the luminance data of the whole image.
     */
    abstract fun getMatrix(): ByteArray
    open fun newSource(args: CheckoutArgs): androidx.compose.runtime.a? = null

    abstract fun compose(
        args: CheckoutArgs,
        composer: c_2,
        state: j2_2,
        requestQueue: RequestQueue,
        request: GetCardPointRequest
    )

    @Throws(IOException::class)
    abstract fun normalize()

    // Decodes one bit with the adaptive probability at probs[index]; code and bound are compared unsigned.
    @Throws(IOException::class)
    fun decodeBit(probs: ShortArray, index: Int): Int {
        // normalize runs before range and code are read for this bit.
        normalize()
        val prob = probs[index].toInt()
        // Probabilities are out of 2048 (11 bits). Example: range 0x80000000 and prob 1024 give
        // bound 0x40000000.
        val bound = (range ushr 11) * prob

        return if ((code xor Int.MIN_VALUE) < (bound xor Int.MIN_VALUE)) {
            range = bound
            // Moves prob 1/32 of the way toward 2048, so 1024 becomes 1056 after a 0 bit.
            probs[index] = (prob + ((0x800 - prob) ushr 5)).toShort()
            0
        } else {
            range -= bound
            code -= bound
            // Moves prob 1/32 of the way toward 0, so 1024 becomes 992 after a 1 bit.
            probs[index] = (prob - (prob ushr 5)).toShort()
            1
        }
    }
    @Throws(IOException::class)
    fun decodeBitTree(probs: ShortArray): Int {
        // Walks a bit tree from node 1 and never uses index 0. With 8 entries it reads 3 bits and
        // returns 0 to 7.
        var m = 1
        do { m = (m shl 1) or decodeBit(probs, m)
        } while (m < probs.size)
        return m - probs.size
    }

    companion object {
        // Sets every probability to one half (1024 of 2048).
        @JvmStatic
        fun initProbs(probs: ShortArray) {
            Arrays.fill(probs, (1024).toShort())
        }
    }


    open val isRotateSupported: Boolean = false

    /**
     * Always throws here; subclasses that support rotation override it.
     */
    open fun rotateCounterClockwise(): RangeDecoder {
        throw UnsupportedOperationException(
            "This luminance source does not support rotation by 90 degrees."
        )
    }

    /**
     * Mode 1 gives the simple class name, mode 2 draws the luminance rows as characters.
     */
    override fun toString(): String {
        return if (mode == 1) {
            this::class.simpleName ?: ""
        } else if (mode == 2) {
            var row = ByteArray(range)
            val area = range * code
            // Capacity is one character per pixel plus a newline per row, so 4 by 3 gives 15.
            val result = StringBuilder(area + code)
            for (y in 0 until code) {
                row = getRow(y, row)
                for (x in 0 until range) {
                    // Bytes are signed, so masking maps them to 0 to 255.
                    var luminance = row[x].toInt() and 0xFF
                    // Four bands of 64 each, from '#' for the darkest to a space for the
                    // brightest.
                    val c = when {
                        luminance < 0x40  -> '#'
                        luminance < 0x80  -> '+'
                        luminance < 0xC0  -> '.'
                        else              -> ' '
                    }
                    result.append(c)
                }
                result.append('\n')
            }
            result.toString()
        } else {
            super.toString()
        }
    }
}
