/*
 * Encodes and decodes DeleteBankAccountResponse with two optional elements: status at index 0 and
 * bankAccountList at index 1. Both directions take the list serializer lazily from
 * DeleteBankAccountResponse.serializers[1], so that slot must be non-null or the !! throws.
 * Decoding records each element it reads in a bitmask and passes it to the response's mask
 * constructor. Encoding hands the status part to BaseResponse.writeSelf and writes only the list
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DeleteBankAccountResponseSerializer : GeneratedSerializer<DeleteBankAccountResponse>
        {
    public override val descriptor: SerialDescriptor
    init {
        // Two elements, both optional; their order here fixes the indices 0 and 1 used by every
        // method below.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.DeleteBankAccountResponse",
                this, 2)
        serialDesc.addElement("status", true)
        serialDesc.addElement("bankAccountList", true)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = DeleteBankAccountResponse.serializers
        val statusSerializer = ResponseStatusSerializer.nullable
        // The list serializer is cast and made nullable to match the nullable field, while index 0
        // uses the shared ResponseStatusSerializer.
        return arrayOf(statusSerializer, (serializers[1]!!.value as KSerializer<Any>).nullable)
    }

    public override fun deserialize(decoder: Decoder): DeleteBankAccountResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = DeleteBankAccountResponse.serializers
        var reading = true
        // Bit 1 marks status and bit 2 the list, so input holding only bankAccountList yields 2.
        var seenFields = 0
        var status: ResponseStatus? = null
        var bankAccountList: ArrayList<*>? = null
        while(reading) {
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    status = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ResponseStatusSerializer,
                        status)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // The cast takes the lazily built serializer to produce an ArrayList, and the
                    // decoded value replaces any earlier one.
                    bankAccountList = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1]!!.value as DeserializationStrategy<ArrayList<*>?>,
                        bankAccountList)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements the decoder never reported reach the constructor as null with their bit clear.
        return DeleteBankAccountResponse(seenFields, status, bankAccountList)
    }

    public override fun serialize(encoder: Encoder, value: DeleteBankAccountResponse) {
        val bankAccountList = value.bankAccountList
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // The base response writes the shared status element.
        BaseResponse.writeSelf(value, composite, descriptor)
        // The serializer array is fetched after the base part is written; index 1 must hold the
        // list serializer.
        val serializers = DeleteBankAccountResponse.serializers
        // A null list is left out unless shouldEncodeElementDefault asks for defaults;
        // equals(null) here is the same test as != null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !bankAccountList.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1]!!.value as SerializationStrategy<ArrayList<*>>,
                bankAccountList)
        }
        composite.endStructure(descriptor)
    }
}
