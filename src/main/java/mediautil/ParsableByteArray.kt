package mediautil

/**
 * Bytes read front to back: the bytes ([modelId], as the seeker names them), the read position and
 * the limit of the valid bytes.
 */
class ParsableByteArray {
    @JvmField
    var modelId: ByteArray = ByteArrays.EMPTY

    @JvmField
    var position: Int = 0

    @JvmField
    var limit: Int = 0

    /** Empties the array to [limit] zero bytes, growing it when it is too small. */
    fun reset(limit: Int) {
        if (modelId.size < limit) modelId = ByteArray(limit)
        this.limit = limit
        position = 0
    }

    /** Takes [data] as the bytes, of which the first [limit] are valid. */
    fun replaceData(limit: Int, data: ByteArray) {
        modelId = data
        this.limit = limit
        position = 0
    }

    fun bytesLeft(): Int = limit - position

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readUnsignedByte(): Int = modelId[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()
}
