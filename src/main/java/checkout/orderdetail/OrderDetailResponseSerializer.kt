/*
 * Converts OrderDetailResponse to and from any kotlinx.serialization format as a three-element
 * structure: status, email and orderDetail, at indices 0, 1 and 2. The init block builds the
 * descriptor that both directions pass to every element call. The element order there, in
 * childSerializers and in the when branches must agree. deserialize collects elements in whatever
 * order the decoder reports them and passes a bit mask of the ones it saw to the constructor.
 * serialize hands status to BaseResponse.writeSelf and writes the other two elements itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OrderDetailResponseSerializer : GeneratedSerializer<OrderDetailResponse> {
	override val descriptor: SerialDescriptor

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		ResponseStatusSerializer.nullable,
		StringSerializer.nullable,
		OrderDetailDtoSerializer.nullable
	)

	/**
	 * Each element found sets its own bit, so input holding only status and orderDetail gives 1 or
	 * 4 = 5. An absent element stays null with its bit clear. A repeated key is decoded again, and
	 * the later value is the one passed on.
	 */
	override fun deserialize(decoder: Decoder): OrderDetailResponse {
		val descriptor: SerialDescriptor = this.descriptor
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		var status: Any? = null
		var decoding = true
		var i = 0
		var email: Any? = null
		var orderDetail: Any? = null

		while (decoding) {
			// decodeElementIndex returns -1 once the structure has no more elements, which ends
			// the loop; any index outside -1 to 2 throws UnknownFieldException.
			val index = composite.decodeElementIndex(descriptor)
			when (index) {
				-1 -> decoding = false
				0 -> {
					status = composite.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
					i = i or 1
				}
				1 -> {
					email = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, email)
					i = i or 2
				}
				2 -> {
					orderDetail = composite.decodeNullableSerializableElement(descriptor, 2, OrderDetailDtoSerializer, orderDetail)
					i = i or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}

		composite.endStructure(descriptor)
		return OrderDetailResponse(
			i,
			status as ResponseStatus?,
			email as String?,
			orderDetail as OrderDetailDto?
		)
	}

	override fun serialize(encoder: Encoder, value: OrderDetailResponse) {
		val descriptor: SerialDescriptor = this.descriptor
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)

		// The base class writes the shared status element.
		BaseResponse.writeSelf(value, composite, descriptor)
		// email and orderDetail are left out when null unless shouldEncodeElementDefault reports
		// that defaults are written.
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.email)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.orderDetail != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, OrderDetailDtoSerializer, value.orderDetail)
		}
		composite.endStructure(descriptor)
	}

	init {
		val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
			"com.lcw.feature.checkout.data.model.orderdetail.OrderDetailResponse", this, 3
		)
		generatedSerialDescriptor.addElement("status", true)
		generatedSerialDescriptor.addElement("email", true)
		generatedSerialDescriptor.addElement("orderDetail", true)
		descriptor = generatedSerialDescriptor
	}
}
