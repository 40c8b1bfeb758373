/*
 * Encodes and decodes EventDto as a structure of eight elements, each a nullable String or Long.
 * Every element is declared non-optional, so decoding needs each key to be present even when its
 * value is null, and encoding always writes all eight. Deserialize gathers values in any arrival
 * order into locals, sets one bit per element in bitMask0, and checks the mask after endStructure.
 * Element indices tie the descriptor, childSerializers and both directions together, so a new
 * field must go in the same position in all four.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.data.dto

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
import kotlinx.serialization.internal.throwMissingFieldException

object EventDtoSerializer : GeneratedSerializer<EventDto> {
	/**
	 * The order here defines indices 0 to 7; false marks each element as required, not as
	 * non-null.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.EventDto",
		this, 8).apply {
			addElement("searchTag", false)
			addElement("categoryId", false)
			addElement("genderId", false)
			addElement("productGroupId", false)
			addElement("modelId", false)
			addElement("optionId", false)
			addElement("urlPath", false)
			addElement("treeId", false)
		}

	/**
	 * Position i must hold the serializer used for element i below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, Long.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): EventDto {
		val serialDesc = descriptor 
		val input = decoder.beginStructure(serialDesc)
		var bitMask0 = 0
		var local0: String? = null
		var local1: Long? = null
		var local2: Long? = null
		var local3: Long? = null
		var local4: Long? = null
		var local5: Long? = null
		var local6: String? = null
		var local7: Long? = null
		 // Reads until decodeElementIndex yields -1; indices above 7 throw UnknownFieldException.
		 loop@while (true) {
			val index = input.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> break@loop
				0 -> {
			// An explicit null decodes to null and still sets the bit, so it counts as present.
			local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0) 
			bitMask0 = bitMask0 or 0x1 
				}
				1 -> {
			local1 = input.decodeNullableSerializableElement(serialDesc, 1, Long.serializer(), local1) 
			bitMask0 = bitMask0 or 0x2 
				}
				2 -> {
			local2 = input.decodeNullableSerializableElement(serialDesc, 2, Long.serializer(), local2) 
			bitMask0 = bitMask0 or 0x4 
				}
				3 -> {
			local3 = input.decodeNullableSerializableElement(serialDesc, 3, Long.serializer(), local3) 
			bitMask0 = bitMask0 or 0x8 
				}
				4 -> {
			local4 = input.decodeNullableSerializableElement(serialDesc, 4, Long.serializer(), local4) 
			bitMask0 = bitMask0 or 0x10 
				}
				5 -> {
			local5 = input.decodeNullableSerializableElement(serialDesc, 5, Long.serializer(), local5) 
			bitMask0 = bitMask0 or 0x20 
				}
				6 -> {
			local6 = input.decodeNullableSerializableElement(serialDesc, 6, String.serializer(), local6) 
			bitMask0 = bitMask0 or 0x40 
				}
				7 -> {
			local7 = input.decodeNullableSerializableElement(serialDesc, 7, Long.serializer(), local7) 
			bitMask0 = bitMask0 or 0x80 
				}
				else -> throw UnknownFieldException(index)
				}
			}
		input.endStructure(serialDesc)
		// every element is required
		if ((bitMask0 and 0xff) != 0xff) {
			// Example: a payload lacking treeId leaves mask 0x7f; 0x7f and 0xff differs from 0xff,
			// so this throws naming treeId.
			throwMissingFieldException(bitMask0, 0xff, serialDesc)
		}
		// Arguments follow element order, so swapping two Long fields here would silently exchange
		// their values.
		return EventDto(local0, local1, local2, local3, local4, local5, local6, local7)
		}

	override fun serialize(encoder: Encoder, value: EventDto) {
		val serialDesc = descriptor 
		val output = encoder.beginStructure(serialDesc)
		// Nulls are written too, so the secondary constructor's payload carries six explicit null
		// entries.
		output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.searchTag) 
		output.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), value.categoryId) 
		output.encodeNullableSerializableElement(serialDesc, 2, Long.serializer(), value.genderId) 
		output.encodeNullableSerializableElement(serialDesc, 3, Long.serializer(), value.productGroupId) 
		output.encodeNullableSerializableElement(serialDesc, 4, Long.serializer(), value.modelId) 
		output.encodeNullableSerializableElement(serialDesc, 5, Long.serializer(), value.optionId) 
		output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.urlPath) 
		output.encodeNullableSerializableElement(serialDesc, 7, Long.serializer(), value.treeId) 
		output.endStructure(serialDesc)
	}

}
