package app.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The envelope of every response: the server's status, then the fields of the subclass.
 */
@Serializable
open class BaseResponse(open val status: ResponseStatus? = null) {

    /**
     * The serializers' constructor: bit 0 of seen marks status as present.
     */
    constructor(seen: Int, status: ResponseStatus?) : this(if (seen and 1 == 0) null else status)

    companion object {
        /**
         * Writes element 0, status, for a subclass's serializer, which writes its own fields after it.
         */
        fun writeSelf(self: BaseResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.status != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, ResponseStatusSerializer, self.status)
            }
        }

        fun write(self: BaseResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) =
            writeSelf(self, output, serialDesc)

        fun `write$Self`(self: BaseResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) =
            writeSelf(self, output, serialDesc)

        fun writeSelfCompat(self: BaseResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) =
            writeSelf(self, output, serialDesc)
    }
}
