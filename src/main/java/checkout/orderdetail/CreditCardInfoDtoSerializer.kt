/*
 * Converts CreditCardInfoDto to and from a structured format by hand, through
 * kotlinx.serialization's generated-serializer interface. The descriptor declares four optional
 * string elements, and their positions 0 to 3 are shared by childSerializers, the decode branches,
 * the constructor call and the encode branches, so all of these must change together. deserialize
 * reads element indices until the decoder reports the end, then builds the DTO from whatever
 * arrived and leaves absent fields null. serialize always writes non-null properties and writes
 * null ones only when the format asks for defaults.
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
object CreditCardInfoDtoSerializer : GeneratedSerializer<CreditCardInfoDto> {
	/**
	 * Every element is added as optional (true), so input that omits any of these keys still
	 * decodes, and that property stays null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.CreditCardInfoDto", this, 4).apply {
			addElement("tipKrediKartiAdiTextField", true)
			addElement("taksitTextField", true)
			addElement("kartNoTextField", true)
			addElement("kartImageUrl", true)
		}

	/**
	 * Position i in this array is the serializer for descriptor element i; all four are nullable
	 * strings.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val stringSerializer = String.serializer()
		return arrayOf(
				stringSerializer.nullable,
				stringSerializer.nullable,
				stringSerializer.nullable,
				stringSerializer.nullable
		)
	}

	override fun deserialize(decoder: Decoder): CreditCardInfoDto {
		val descriptor = this.descriptor
		val beginStructure = decoder.beginStructure(descriptor)
		// bit set of the elements read so far
		var index = 0
		// Loop flag: it stays true while elements remain and is cleared when decodeElementIndex
		// returns -1, the decoder's end-of-object signal.
		var isDone = true
		var creditCardTypeName: String? = null
		var installmentsText: String? = null
		var creditCardNumber: String? = null
		var creditCardImageUrl: String? = null

		while (isDone) {
			when (val elementIndex = beginStructure.decodeElementIndex(descriptor)) {
				-1 -> isDone = false
				0 -> {
					// The current value is passed as the previous one, so if the same key appears
					// twice it is decoded again and the later value is kept.
					creditCardTypeName = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), creditCardTypeName)
					index = index or 0x1
				}
				1 -> {
					installmentsText = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), installmentsText)
					index = index or 0x2
				}
				2 -> {
					creditCardNumber = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), creditCardNumber)
					// Example: if only elements 0 and 2 arrive, the set ends at 0x1 or 0x4 = 0x5.
					index = index or 0x4
				}
				3 -> {
					creditCardImageUrl = beginStructure.decodeNullableSerializableElement(descriptor, elementIndex, String.serializer(), creditCardImageUrl)
					index = index or 0x8
				}
				else -> throw UnknownFieldException(elementIndex)
			}
		}
		beginStructure.endStructure(descriptor)
		// Arguments are passed by position in descriptor order 0 to 3, so the class's parameter
		// order must match that order.
		return CreditCardInfoDto(creditCardTypeName, installmentsText, creditCardNumber, creditCardImageUrl)
	}

	override fun serialize(encoder: Encoder, value: CreditCardInfoDto) {
		val descriptor = this.descriptor
		val beginStructure = encoder.beginStructure(descriptor)
		beginStructure.run {
			// A non-null property is always written; a null one is written only when
			// shouldEncodeElementDefault is true, which for Json follows encodeDefaults.
			if (shouldEncodeElementDefault(descriptor, 0) || value.creditCardTypeName != null) {
				encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.creditCardTypeName)
			}
			if (shouldEncodeElementDefault(descriptor, 1) || value.installmentsText != null) {
				encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.installmentsText)
			}
			if (shouldEncodeElementDefault(descriptor, 2) || value.creditCardNumber != null) {
				encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.creditCardNumber)
			}
			if (shouldEncodeElementDefault(descriptor, 3) || value.creditCardImageUrl != null) {
				encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.creditCardImageUrl)
			}
		}
		// Called after the last element so the format can close the object.
		beginStructure.endStructure(descriptor)
	}
}
