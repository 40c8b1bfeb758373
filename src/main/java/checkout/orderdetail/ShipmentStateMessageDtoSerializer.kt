/*
 * Converts ShipmentStateMessageDto, which names this object in its @Serializable annotation, to
 * and from kotlinx.serialization formats. The descriptor fixes the keys iconUrl, text, isActive
 * and colorCode at indices 0 to 3. Deserialize fills one local per index until the decoder signals
 * the end, and serialize writes each non-null field under the same index.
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
object ShipmentStateMessageDtoSerializer :
	GeneratedSerializer<ShipmentStateMessageDto> {
	/**
	 * All four elements are optional and nullable, so an input object with none of these keys
	 * decodes to a message with every field null.
	 */
	override val descriptor: SerialDescriptor =
		buildClassSerialDescriptor(
			"com.lcw.feature.checkout.data.model.orderdetail.ShipmentStateMessageDto",
		) {
			element("iconUrl", String.serializer().nullable.descriptor, isOptional = true)
			element("text", String.serializer().nullable.descriptor, isOptional = true)
			element("isActive", Boolean.serializer().nullable.descriptor, isOptional = true)
			element("colorCode", String.serializer().nullable.descriptor, isOptional = true)
		}

	/**
	 * Same order as the descriptor: three string serializers around the Boolean at index 2.
	 */
	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(
			String.serializer().nullable,
			String.serializer().nullable,
			Boolean.serializer().nullable,
			String.serializer().nullable,
		)

	override fun deserialize(decoder: Decoder): ShipmentStateMessageDto {
		val dec =
			decoder.beginStructure(
				descriptor,
			)

		var iconUrl: String? = null
		var text: String? = null
		var isActive: Boolean? = null
		var colorCode: String? = null

		var flag = true
		while (flag) {
			// Each known index overwrites its local; an index beyond 3 throws
			// UnknownFieldException rather than being skipped.
			when (val i = dec.decodeElementIndex(descriptor)) {
				0 -> {
					iconUrl = dec.decodeNullableSerializableElement(
						descriptor,
						i,
						String.serializer(),
						iconUrl
					)
				}

				1 -> {
					text = dec.decodeNullableSerializableElement(
						descriptor,
						i,
						String.serializer(),
						text
					)
				}

				2 -> {
					isActive = dec.decodeNullableSerializableElement(
						descriptor,
						i,
						Boolean.serializer(),
						isActive
					)
				}

				3 -> {
					colorCode = dec.decodeNullableSerializableElement(
						descriptor,
						i,
						String.serializer(),
						colorCode
					)
				}

				// DECODE_DONE ends the loop, so endStructure runs after the last element.
				CompositeDecoder.DECODE_DONE -> flag = false

				else -> throw UnknownFieldException(i)
			}
		}

		dec.endStructure(descriptor)

		// For example, {"text":"Shipped","isActive":true} yields text "Shipped", isActive true,
		// and null iconUrl and colorCode.
		return ShipmentStateMessageDto(
			iconUrl = iconUrl,
			text = text,
			isActive = isActive,
			colorCode = colorCode,
		)
	}

	override fun serialize(encoder: Encoder, value: ShipmentStateMessageDto) {
		val output = encoder.beginStructure(descriptor)

		// Fields equal to their null default are skipped unless the format asks to encode
		// defaults, so a message with only text set writes a single key.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
			output.encodeNullableSerializableElement(
				descriptor, 0, String.serializer(),
				value.iconUrl
			)
		}
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
			output.encodeNullableSerializableElement(
				descriptor, 1, String.serializer(),
				value.text
			)
		}
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.isActive != null) {
			output.encodeNullableSerializableElement(
				descriptor, 2,
				Boolean.serializer(), value.isActive
			)
		}
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.colorCode != null) {
			output.encodeNullableSerializableElement(
				descriptor, 3, String.serializer(),
				value.colorCode
			)
		}

		output.endStructure(descriptor)
	}

}
