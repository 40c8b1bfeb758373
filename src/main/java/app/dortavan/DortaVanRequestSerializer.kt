/*
 * Serializes DortaVanRequest as a structure of five nullable, optional elements in a fixed index
 * order. serialize writes an element only when it is non-null or the format asks for defaults.
 * deserialize reads elements in whatever order the decoder reports them and records each index it
 * sees as a bit. It then hands that mask to DortaVanRequest's mask constructor. The Suppress
 * annotation is needed to use the library's internal classes, such as GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dortavan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DortaVanRequestSerializer : GeneratedSerializer<DortaVanRequest> {
    /**
     * Element indices follow the addElement order, from 0 for shippingListNo to 4 for customerId;
     * childSerializers, serialize and deserialize all use the same indices, so reordering here
     * means changing all of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.orderdetail.dortavan.DortaVanRequest", this, 5)
            .also {
                // The true flag marks each element as optional, so input that leaves an element
                // out still decodes.
                it.addElement("shippingListNo", true)
                it.addElement("dortaVanProcess", true)
                it.addElement("orderId", true)
                it.addElement("orderNumber", true)
                it.addElement("customerId", true)
            }

    /**
     * Lists one nullable serializer per element in index order: String, Boolean, Long, String,
     * Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
        )

    override fun serialize(encoder: Encoder, value: DortaVanRequest) {
        val obj = encoder.beginStructure(descriptor)
        val orderId = value.orderId
        val orderNumber = value.orderNumber
        val customerId = value.customerId
        val dortaVanProcess = value.dortaVanProcess
        val shippingListNo = value.shippingListNo
        // A null field is left out of the output unless the format asks for defaults. For example,
        // with orderId null only four elements are written, and reading them back leaves orderId
        // null again.
        if (obj.shouldEncodeElementDefault(descriptor, 0) || shippingListNo != null) {
            obj.encodeNullableSerializableElement(
                    descriptor, 0, StringSerializer, shippingListNo)
        }
        if (obj.shouldEncodeElementDefault(descriptor, 1) || dortaVanProcess != null) {
            obj.encodeNullableSerializableElement(
                    descriptor, 1, BooleanSerializer, dortaVanProcess)
        }
        if (obj.shouldEncodeElementDefault(descriptor, 2) || orderId != null) {
            obj.encodeNullableSerializableElement(
                descriptor, 2, LongSerializer, orderId)
        }
        if (obj.shouldEncodeElementDefault(descriptor, 3) || orderNumber != null) {
            obj.encodeNullableSerializableElement(descriptor, 3, StringSerializer, orderNumber)
        }
        if (obj.shouldEncodeElementDefault(descriptor, 4) || customerId != null) {
            obj.encodeNullableSerializableElement(descriptor, 4, LongSerializer, customerId)
        }
        // Closes the structure after the last element; the encoder is not finished without this
        // call.
        obj.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DortaVanRequest {
        // Every field starts as null, so an element absent from the input stays null.
        var customerId: Long? = null
        var orderNumber: String? = null
        var orderId: Long? = null
        var dortaVanProcess: Boolean? = null
        var shippingListNo: String? = null
        val desc: SerialDescriptor = descriptor
        // Collects a bit per element seen: 1, 2, 4, 8 and 16 for indices 0 to 4. Example: input
        // with only orderId and customerId gives 4 or 16 = 20.
        var i = 0
        val beginStructure = decoder.beginStructure(desc)
        while (true) {
            // The loop ends when decodeElementIndex returns -1, which means the structure has no
            // more elements.
            val decodeElementIndex = beginStructure.decodeElementIndex(desc)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // The bit is set even when the decoded value is an explicit null, and a
                    // repeated element overwrites the earlier value.
                    shippingListNo = beginStructure.decodeNullableSerializableElement(
                            desc, 0, StringSerializer, shippingListNo) as String?
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    dortaVanProcess = beginStructure.decodeNullableSerializableElement(
                            desc, 1, BooleanSerializer, dortaVanProcess) as Boolean?
                    i = i or 2
                } else if (decodeElementIndex == 2) {
                    orderId = beginStructure.decodeNullableSerializableElement(
                            desc, 2, LongSerializer, orderId) as Long?
                    i = i or 4
                } else if (decodeElementIndex == 3) {
                    orderNumber = beginStructure.decodeNullableSerializableElement(
                            desc, 3, StringSerializer, orderNumber) as String?
                    i = i or 8
                } else if (decodeElementIndex == 4) {
                    customerId = beginStructure.decodeNullableSerializableElement(
                            desc, 4, LongSerializer, customerId) as Long?
                    i = i or 16
                } else {
                    // Any index outside 0 to 4 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                // The structure is closed before the result is built.
                beginStructure.endStructure(desc)
                // The arguments follow the mask constructor's order, not the element index order.
                // orderId and customerId are both Long, and shippingListNo and orderNumber are
                // both String, so swapping either pair would still compile but mix up the values.
                return DortaVanRequest(i, dortaVanProcess, orderId, customerId, shippingListNo, orderNumber)
            }
        }
    }
}
