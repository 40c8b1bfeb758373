/*
 * Converts OrderDetailRequest to and from a structured format by hand, through
 * kotlinx.serialization's generated-serializer interface. The descriptor declares eight optional
 * elements: nullable Longs at positions 0, 1, 4 and 5 and nullable Strings at 2, 3, 6 and 7. That
 * position order is shared by childSerializers, the decode branches, the constructor call and the
 * encode branches. deserialize loops over element indices until the decoder reports the end and
 * then builds the request, leaving absent fields null. serialize writes non-null fields and writes
 * nulls only when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OrderDetailRequestSerializer : GeneratedSerializer<OrderDetailRequest> {
	/**
	 * The names here are the wire keys; because every element is optional, a body carrying only
	 * orderNumber and email decodes with the other six fields null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderDetailRequest", this, 8).apply {
			addElement("orderId", true)
			addElement("shippingId", true)
			addElement("orderNumber", true)
			addElement("email", true)
			addElement("shippingListId", true)
			addElement("reasonId", true)
			addElement("reasonDescription", true)
			addElement("phoneNumber", true)
		}

	/**
	 * Array position must equal descriptor index: Long at 0, 1, 4 and 5, String at 2, 3, 6 and 7.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val longSerializer = Long.serializer()
		val stringSerializer = String.serializer()
		return arrayOf(
				longSerializer.nullable,
				longSerializer.nullable,
				stringSerializer.nullable,
				stringSerializer.nullable,
				longSerializer.nullable,
				longSerializer.nullable,
				stringSerializer.nullable,
				stringSerializer.nullable
		)
	}

	override fun deserialize(decoder: Decoder): OrderDetailRequest {
		val descriptor = this.descriptor
		val beginStructure = decoder.beginStructure(descriptor)
		// bit set of the elements read so far
		var index = 0
		// Loop flag: it stays true while elements remain and is cleared when decodeElementIndex
		// returns -1.
		var isDone = true
		var orderId: Long? = null
		var shippingId: Long? = null
		var orderNumber: String? = null
		var email: String? = null
		var shippingListId: Long? = null
		var reasonId: Long? = null
		var reasonDescription: String? = null
		var phoneNumber: String? = null

		while (isDone) {
			// Indices come from the descriptor; any value other than -1 or 0 to 7 ends decoding
			// with UnknownFieldException.
			when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
				-1 -> isDone = false
				0 -> {
					// The current value is passed as the previous one, so if orderId appears twice
					// the later value replaces the earlier one.
					orderId = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, Long.serializer(), orderId)
					index = index or 0x1
				}
				1 -> {
					shippingId = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, Long.serializer(), shippingId)
					index = index or 0x2
				}
				2 -> {
					orderNumber = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), orderNumber)
					index = index or 0x4
				}
				3 -> {
					email = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), email)
					index = index or 0x8
				}
				4 -> {
					shippingListId = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, Long.serializer(), shippingListId)
					// Each index gets the next power of two: element 4 is 0x10 and element 7 is
					// 0x80, so reading all eight leaves 0xFF.
					index = index or 0x10
				}
				5 -> {
					reasonId = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, Long.serializer(), reasonId)
					index = index or 0x20
				}
				6 -> {
					reasonDescription = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), reasonDescription)
					index = index or 0x40
				}
				7 -> {
					phoneNumber = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), phoneNumber)
					index = index or 0x80
				}
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		beginStructure.endStructure(descriptor)
		// Arguments are passed by position, so the constructor must keep the order orderId,
		// shippingId, orderNumber, email, shippingListId, reasonId, reasonDescription,
		// phoneNumber.
		return OrderDetailRequest(orderId, shippingId, orderNumber, email, shippingListId, reasonId, reasonDescription, phoneNumber)
	}

	override fun serialize(encoder: Encoder, value: OrderDetailRequest) {
		val descriptor = this.descriptor
		val beginStructure = encoder.beginStructure(descriptor)
		beginStructure.run {
			// Example: with Json and encodeDefaults off, a request holding only orderId = 42 is
			// written with just that one key; with encodeDefaults on, the other seven are also
			// passed to the encoder as null.
			if (shouldEncodeElementDefault(descriptor, 0) || value.orderId != null) {
				encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.orderId)
			}
			if (shouldEncodeElementDefault(descriptor, 1) || value.shippingId != null) {
				encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.shippingId)
			}
			if (shouldEncodeElementDefault(descriptor, 2) || value.orderNumber != null) {
				encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.orderNumber)
			}
			if (shouldEncodeElementDefault(descriptor, 3) || value.email != null) {
				encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.email)
			}
			if (shouldEncodeElementDefault(descriptor, 4) || value.shippingListId != null) {
				encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.shippingListId)
			}
			if (shouldEncodeElementDefault(descriptor, 5) || value.reasonId != null) {
				encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.reasonId)
			}
			if (shouldEncodeElementDefault(descriptor, 6) || value.reasonDescription != null) {
				encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.reasonDescription)
			}
			if (shouldEncodeElementDefault(descriptor, 7) || value.phoneNumber != null) {
				encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.phoneNumber)
			}
		}
		// Closes the object after all eight checks; the format needs this call to finish the
		// structure.
		beginStructure.endStructure(descriptor)
	}
}
