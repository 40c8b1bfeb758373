/*
 * Reads and writes ReturnOptionRequest, a seven-element object made of a return item list, order
 * id, email, order number, shipping list id, customer id and phone number. The element at index 0
 * is added as required, and serialize writes it every time, null included. Indices 1 to 6 are
 * optional and written only when non-null or when the format asks for defaults. Decoding collects
 * values and a presence mask and passes both to ReturnOptionRequest's mask constructor. The item
 * list serializer comes lazily from ReturnOptionRequest.serializers[0], so that slot must be set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object ReturnOptionRequestSerializer : GeneratedSerializer<ReturnOptionRequest> {
    public override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.ReturnOptionRequest",
                this, 7)
        // false marks returnItems as not optional, while the others pass true. The index of each
        // name here is the index every method below uses.
        serialDesc.addElement("returnItems", false)
        serialDesc.addElement("orderId", true)
        serialDesc.addElement("email", true)
        serialDesc.addElement("orderNumber", true)
        serialDesc.addElement("shippingListId", true)
        serialDesc.addElement("customerId", true)
        serialDesc.addElement("phoneNumber", true)
        descriptor = serialDesc
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ReturnOptionRequest.serializers
        // Index 0 is the lazily built list serializer from the request's companion, made nullable.
        // The single nullable Long and String instances are reused at indices 1, 4, 5 and 2, 3, 6.
        val returnItemsSerializer = (serializers[0]!!.value as KSerializer<Any>).nullable
        val longSerializer = LongSerializer.nullable
        val stringSerializer = StringSerializer.nullable
        return arrayOf(returnItemsSerializer,
            longSerializer,
            stringSerializer,
            stringSerializer,
            longSerializer,
            longSerializer,
            stringSerializer)
    }

    public override fun deserialize(decoder: Decoder): ReturnOptionRequest {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ReturnOptionRequest.serializers
        var reading = true
        // Bits 1 to 64 follow indices 0 to 6, so input with returnItems, orderId and email gives 1
        // + 2 + 4 = 7.
        var seenFields = 0
        var returnItemList: List<*>? = null
        var orderId: Long? = null
        var email: String? = null
        var orderNumber: String? = null
        var shippingListId: Long? = null
        var customerId: Long? = null
        var phoneNumber: String? = null
        while(reading) {
            // Keys may arrive in any order; -1 ends the loop and an index above 6 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    // The cast treats the decoded item list as List<*>, and its element type is
                    // fixed by the companion's serializer.
                    returnItemList = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        serializers[0]!!.value as DeserializationStrategy<List<*>?>,
                        returnItemList)
                    seenFields = seenFields or 1
                }
                1 -> {
                    orderId = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        LongSerializer,
                        orderId)
                    seenFields = seenFields or 2
                }
                2 -> {
                    email = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        email)
                    seenFields = seenFields or 4
                }
                3 -> {
                    orderNumber = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        orderNumber)
                    seenFields = seenFields or 8
                }
                4 -> {
                    shippingListId = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        LongSerializer,
                        shippingListId)
                    seenFields = seenFields or 16
                }
                5 -> {
                    customerId = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        LongSerializer,
                        customerId)
                    seenFields = seenFields or 32
                }
                6 -> {
                    phoneNumber = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        phoneNumber)
                    seenFields = seenFields or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ReturnOptionRequest(seenFields, returnItemList, orderId, email, orderNumber, shippingListId, customerId,
            phoneNumber)
    }

    public override fun serialize(encoder: Encoder, value: ReturnOptionRequest) {
        val descriptor = descriptor
        // The serializer array and field values are read after beginStructure, and none of these
        // reads writes output.
        val composite = encoder.beginStructure(descriptor)
        val serializers = ReturnOptionRequest.serializers
        val returnItemList = value.returnItemList
        val phoneNumber = value.phoneNumber
        val customerId = value.customerId
        val shippingListId = value.shippingListId
        val orderNumber = value.orderNumber
        val email = value.email
        val orderId = value.orderId
        // Written with no default check, so returnItems always appears in the output, as an
        // explicit null when the list is null.
        composite.encodeNullableSerializableElement(descriptor,
            0,
            serializers[0]!!.value as SerializationStrategy<List<*>>,
            returnItemList)
        // equals(null) on the nullable value is the same test as != null, so orderId is skipped
        // when null unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !orderId.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                LongSerializer,
                orderId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || !email.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                email)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || !orderNumber.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                orderNumber)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || !shippingListId.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                LongSerializer,
                shippingListId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || !customerId.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                LongSerializer,
                customerId)
        }
        // phoneNumber follows the same rule as indices 1 to 5. Adding an element needs a new
        // index, descriptor entry, childSerializers slot and decode case.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || !phoneNumber.equals(null)) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                phoneNumber)
        }
        // endStructure closes the object after all seven writes, which go out in index order.
        composite.endStructure(descriptor)
    }
}
