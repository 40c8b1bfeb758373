package common

import java.util.zip.DataFormatException
import java.util.zip.Inflater

object CodecUtils {
    @JvmStatic
    fun constrainValue(value: Int, min: Int, max: Int): Int = maxOf(min, minOf(value, max))

    /**
     * Inflates the readable bytes of input into output. False when input is empty or not valid
     * zlib data; output is then unchanged in meaning.
     */
    @JvmStatic
    fun inflateIfNeeded(input: ParsableBytes, output: ParsableBytes, inflater: Inflater): Boolean {
        if (input.bytesLeft() <= 0) return false
        var buffer = if (output.data.size < input.bytesLeft()) ByteArray(2 * input.bytesLeft()) else output.data
        inflater.setInput(input.data, input.position, input.bytesLeft())
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(buffer, size, buffer.size - size)
                if (inflater.finished()) {
                    output.resetData(size, buffer)
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) return false
                if (size == buffer.size) buffer = buffer.copyOf(buffer.size * 2)
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}
