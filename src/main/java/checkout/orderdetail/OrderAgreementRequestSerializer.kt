/*
 * Converts OrderAgreementRequest to and from any kotlinx.serialization format by hand, with five
 * nullable fields. The descriptor fixes the key names and their indices 0 to 4. Deserialize maps
 * each index back to a local variable, and serialize writes each field under the same index. The
 * file-level suppression lets the object implement the internal GeneratedSerializer interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OrderAgreementRequestSerializer : GeneratedSerializer<OrderAgreementRequest> {
	/**
	 * Element order here defines the indices: saleOrderId 0, agreementType 1, fileType 2,
	 * customerId 3, email 4. Reordering it changes which variable each index fills below.
	 */
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor(
			"com.lcw.feature.checkout.data.model.orderdetail.OrderAgreementRequest",
		) {
			element("saleOrderId", Long.serializer().nullable.descriptor, isOptional = true)
			element("agreementType", Int.serializer().nullable.descriptor, isOptional = true)
			element("fileType", Int.serializer().nullable.descriptor, isOptional = true)
			element("customerId", Long.serializer().nullable.descriptor, isOptional = true)
			element("email", String.serializer().nullable.descriptor, isOptional = true)
		}

	/**
	 * Lists the element serializers in the same index order as the descriptor.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
			Long.serializer().nullable,
			Int.serializer().nullable,
			Int.serializer().nullable,
			Long.serializer().nullable,
			String.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): OrderAgreementRequest {
		val dec =
			decoder.beginStructure(
				descriptor,
			)

		// Keys missing from the input leave their variable null, so the built request gets null
		// for that field.
		var saleOrderId: Long? = null
		var agreementType: Int? = null
		var fileType: Int? = null
		var customerId: Long? = null
		var email: String? = null

		var flag = true
		while (flag) {
			when (val i = dec.decodeElementIndex(descriptor)) {
				0 -> {
					saleOrderId = dec.decodeNullableSerializableElement(descriptor, i, Long.serializer(), saleOrderId)
				}
				1 -> {
					agreementType = dec.decodeNullableSerializableElement(descriptor, i, Int.serializer(), agreementType)
				}
				2 -> {
					fileType = dec.decodeNullableSerializableElement(descriptor, i, Int.serializer(), fileType)
				}
				3 -> {
					customerId = dec.decodeNullableSerializableElement(descriptor, i, Long.serializer(), customerId)
				}
				4 -> {
					email = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), email)
				}
				// The decoder reports DECODE_DONE once no keys remain; any index outside 0 to 4
				// throws UnknownFieldException instead of being skipped.
				CompositeDecoder.DECODE_DONE -> flag = false
				else -> throw UnknownFieldException(i)
			}
		}

		// Closes the structure only after the loop has consumed every element.
		dec.endStructure(descriptor)

		return OrderAgreementRequest(saleOrderId = saleOrderId, agreementType = agreementType, fileType = fileType, customerId = customerId, email = email)
	}

	override fun serialize(encoder: Encoder, value: OrderAgreementRequest) {
		val output = encoder.beginStructure(descriptor)

		// A null field is left out unless the format asks for defaults to be written. For example,
		// customerId = null with defaults off produces no customerId key, while saleOrderId = 7 is
		// always written.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.saleOrderId != null) output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.saleOrderId)
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.agreementType != null) output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.agreementType)
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.fileType != null) output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.fileType)
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.customerId != null) output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.customerId)
		if (output.shouldEncodeElementDefault(descriptor, 4) || value.email != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)

		output.endStructure(descriptor)
	}

}
