package common

/**
 * A byte array read from a position up to a limit, as unsigned big-endian values.
 */
class ParsableBytes() {
    @JvmField var data: ByteArray = ByteArray(0)
    @JvmField var position: Int = 0
    @JvmField var limit: Int = 0

    /** Points the reader at data, readable up to limit, from the start. */
    fun resetData(limit: Int, data: ByteArray) {
        this.data = data
        this.limit = limit
        position = 0
    }

    /** Empties the reader and makes room for limit bytes, reusing the array when it is big enough. */
    fun reset(limit: Int) {
        if (data.size < limit) data = ByteArray(limit)
        this.limit = limit
        position = 0
    }

    fun bytesLeft(): Int = limit - position

    fun setPosition(position: Int) {
        require(position in 0..limit) { "position $position out of 0..$limit" }
        this.position = position
    }

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readUnsignedInt24(): Int = (readUnsignedShort() shl 8) or readUnsignedByte()

    /** Copies count bytes from here into target at offset. */
    fun readBytes(offset: Int, count: Int, target: ByteArray) {
        System.arraycopy(data, position, target, offset, count)
        position += count
    }
}
