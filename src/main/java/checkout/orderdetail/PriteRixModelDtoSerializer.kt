/*
 * Converts PriteRixModelDto to and from any kotlinx.serialization format as six nullable elements:
 * five strings and the Boolean isActiveReSend, at indices 0 to 5. The descriptor built in init
 * lists those names in index order. childSerializers, the decode branches and the encode checks
 * all use the same indices. deserialize reads elements in whatever order the decoder reports them
 * and builds the object once the decoder signals the end. serialize writes each element in index
 * order and skips nulls unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PriteRixModelDtoSerializer : GeneratedSerializer<PriteRixModelDto> {
	override val descriptor: SerialDescriptor

	/**
	 * Position in this array is the element index, matching the addElement order in init; each
	 * serializer is wrapped in nullable so null element values are accepted.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
		StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable
	)

	/**
	 * Returns a new PriteRixModelDto; if the input holds no elements at all, every field of the
	 * result is null.
	 */
	override fun deserialize(decoder: Decoder): PriteRixModelDto {
		val descriptor: SerialDescriptor = this.descriptor
		val composite: CompositeDecoder = decoder.beginStructure(descriptor)
		// Bit mask of elements seen, one bit per index. For example, input holding only email and
		// iconUrl gives 2 or 16 = 18.
		var i = 0
		// Each slot is held as Any? so it can start at null and be passed back as the previous
		// value when its element is decoded; the casts at the return restore the declared types.
		var senderFullName: Any? = null
		var email: Any? = null
		var phoneNumber: Any? = null
		var priteRixInfoMessage: Any? = null
		var iconUrl: Any? = null
		var isActiveReSend: Any? = null

		run {
			var decoding = true
			while (decoding) {
				// A return of -1 means no elements remain and stops the loop; any other index
				// outside 0 to 5 throws UnknownFieldException.
				val index = composite.decodeElementIndex(descriptor)
				when (index) {
					-1 -> decoding = false
					0 -> {
						senderFullName = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, senderFullName)
						i = i or 1
					}
					1 -> {
						email = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, email)
						i = i or 2
					}
					2 -> {
						phoneNumber = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, phoneNumber)
						i = i or 4
					}
					3 -> {
						priteRixInfoMessage = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, priteRixInfoMessage)
						i = i or 8
					}
					4 -> {
						iconUrl = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, iconUrl)
						i = i or 16
					}
					5 -> {
						isActiveReSend = composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, isActiveReSend)
						i = i or 32
					}
					else -> throw UnknownFieldException(index)
				}
			}
		}
		// endStructure runs only after the loop has seen -1, so the decoder finishes this object
		// before the constructor is called.
		composite.endStructure(descriptor)
		// The constructor takes the fields in element order, so these arguments follow index order.
		return PriteRixModelDto(senderFullName as String?, email as String?, phoneNumber as String?, priteRixInfoMessage as String?, iconUrl as String?, isActiveReSend as Boolean?)
	}

	override fun serialize(encoder: Encoder, value: PriteRixModelDto) {
		val descriptor: SerialDescriptor = this.descriptor
		val composite: CompositeEncoder = encoder.beginStructure(descriptor)

		// A null field is written only when shouldEncodeElementDefault(descriptor, 0) is true. Otherwise it is left out, and
		// deserialize then passes null with its mask bit clear.
		if (composite.shouldEncodeElementDefault(descriptor, 0) || value.senderFullName != null) {
			composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.senderFullName)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
			composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.email)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 2) || value.phoneNumber != null) {
			composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.phoneNumber)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.priteRixInfoMessage != null) {
			composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.priteRixInfoMessage)
		}
		if (composite.shouldEncodeElementDefault(descriptor, 4) || value.iconUrl != null) {
			composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.iconUrl)
		}
		// The same rule as for the string elements applies: with defaults off, a null
		// isActiveReSend is omitted and reads back as null.
		if (composite.shouldEncodeElementDefault(descriptor, 5) || value.isActiveReSend != null) {
			composite.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.isActiveReSend)
		}
		composite.endStructure(descriptor)
	}

	init {
		// Each element is registered as optional, so input missing any key still decodes, with
		// null in that field; the order of the addElement calls fixes indices 0 to 5.
		val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
			"com.lcw.feature.checkout.data.model.orderdetail.PriteRixModelDto", this, 6
		)
		generatedSerialDescriptor.addElement("senderFullName", true)
		generatedSerialDescriptor.addElement("email", true)
		generatedSerialDescriptor.addElement("phoneNumber", true)
		generatedSerialDescriptor.addElement("priteRixInfoMessage", true)
		generatedSerialDescriptor.addElement("iconUrl", true)
		generatedSerialDescriptor.addElement("isActiveReSend", true)
		descriptor = generatedSerialDescriptor
	}
}
