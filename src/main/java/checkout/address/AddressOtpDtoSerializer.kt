/*
 * Hand-written kotlinx.serialization serializer that maps AddressOtpResponse to and from a
 * structure with two keys, status and result, each optional and nullable. The descriptor fixes
 * each element's name and index. serialize, deserialize and childSerializers all refer to elements
 * by those same indices, so the addElement order, the numbers passed to every encode and decode
 * call, and the childSerializers array must stay aligned. Status goes through
 * ResponseStatusSerializer and result through AddressOtpResultSerializer. The file-level
 * suppressions and the opt-in allow use of the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressOtpDtoSerializer : GeneratedSerializer<AddressOtpResponse> {
    /**
     * The last constructor argument is the element count and must equal the two addElement calls
     * below. isOptional lets either key be absent from the input without an error.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.address.AddressOtpDTO",
            this@AddressOtpDtoSerializer,
            2
        ) {
            init {
                addElement("status", isOptional = true)
                addElement("result", isOptional = true)
            }
        }

    override fun serialize(encoder: Encoder, obj: AddressOtpResponse) {
        // elementIndex advances once per field because the increment sits in the left operand of
        // ||, which is always evaluated. Swapping the operands would skip the increment for
        // non-null fields and misalign later checks.
        var elementIndex = 0
        val output = encoder.beginStructure(descriptor)
        output.run {
            // Null elements are written only when the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.status != null)
                encodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, obj.status)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.result != null)
                encodeNullableSerializableElement(descriptor, 1, AddressOtpResultSerializer, obj.result)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AddressOtpResponse {
        var index: Int
        var status: ResponseStatus? = null
        var result: AddressOtpResult? = null

        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Keys arrive in input order, not index order. Any index other than 0, 1 or
            // DECODE_DONE, such as one a decoder reports for an unrecognised key, falls to the
            // else branch and aborts decoding.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    status =
                        input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                }
                1 -> {
                    result = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        AddressOtpResultSerializer,
                        result
                    )
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)

        return AddressOtpResponse(status, result)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        AddressOtpResultSerializer.nullable
    )

}
