/*
 * Converts DeeplinkProductRequestDto to and from any kotlinx.serialization format as three indexed
 * elements, whose order must match across the descriptor, childSerializers, deserialize and
 * serialize. Decoding takes elements in whatever order the format yields them and records each one
 * in a bit mask. Only after the structure closes does it check that the two required bits are set.
 * The file-level Suppress lets it call the library's internal throwMissingFieldException.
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

object DeeplinkProductRequestDtoSerializer : GeneratedSerializer<DeeplinkProductRequestDto> {
	/**
	 * Element index is position: 0 deeplinkRequestType, 1 eventData, 2 abTestGroup; the boolean
	 * marks only abTestGroup as optional.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.DeeplinkProductRequestDto",
		this, 3).apply {
			addElement("deeplinkRequestType", false)
			addElement("eventData", false)
			addElement("abTestGroup", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer(), EventDtoSerializer, String.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): DeeplinkProductRequestDto {
		val serialDesc = descriptor 
		val input = decoder.beginStructure(serialDesc)
		var bitMask0 = 0
		var local0: String? = null
		var local1: EventDto? = null
		var local2: String? = null
		 // Loops until decodeElementIndex returns -1; an index outside 0..2 throws
		 // UnknownFieldException.
		 loop@while (true) {
			val index = input.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> break@loop
				0 -> {
			local0 = input.decodeStringElement(serialDesc, 0) 
			bitMask0 = bitMask0 or 0x1 
				}
				1 -> {
			// The prior value is handed back as previousValue, so a repeated key is left to the
			// format to resolve.
			local1 = input.decodeSerializableElement(serialDesc, 1, EventDtoSerializer, local1) 
			bitMask0 = bitMask0 or 0x2 
				}
				2 -> {
			local2 = input.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), local2) 
			bitMask0 = bitMask0 or 0x4 
				}
				else -> throw UnknownFieldException(index)
				}
			}
		input.endStructure(serialDesc)
		// deeplinkRequestType and eventData are required
		if ((bitMask0 and 0x3) != 0x3) {
			// Example: only eventData present gives mask 0x2; 0x2 and 0x3 is 0x2, so this throws
			// reporting deeplinkRequestType.
			throwMissingFieldException(bitMask0, 0x3, serialDesc)
		}
		// Both !! hold because each bit is set only after its value is assigned; an absent
		// abTestGroup stays null.
		return DeeplinkProductRequestDto(local0!!, local1!!, local2)
		}

	override fun serialize(encoder: Encoder, value: DeeplinkProductRequestDto) {
		val serialDesc = descriptor 
		val output = encoder.beginStructure(serialDesc)
		output.encodeStringElement(serialDesc, 0, value.deeplinkRequestType) 
		output.encodeSerializableElement(serialDesc, 1, EventDtoSerializer, value.eventData) 
		// A null abTestGroup is omitted unless the format asks for defaults, which matches the
		// constructor default of null.
		if (output.shouldEncodeElementDefault(serialDesc, 2) || value.abTestGroup != null) {
			output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.abTestGroup) 
		}
		output.endStructure(serialDesc)
	}

}
