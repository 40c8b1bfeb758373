/*
 * Maps SearchOptionSummaryDto to and from a structure of twelve elements: eight optional ones
 * covering identifiers, rating, comment count and option links, then four required size-fit
 * elements. Deserialize collects values in arrival order into twelve locals and records each one
 * in bitMask0. It then demands bits 8 to 11 and passes all twelve values by position to the
 * constructor. Serialize writes the optional elements only when they are non-null or the format
 * encodes defaults, but always writes the four required ones. Element positions bind the
 * descriptor, childSerializers, the decode branches and the encode calls, so they must change
 * together.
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

object SearchOptionSummaryDtoSerializer : GeneratedSerializer<SearchOptionSummaryDto> {
	/**
	 * Indices run 0 to 11 in this order; the first eight are optional, and the last four, though
	 * nullable, must appear as keys.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.SearchOptionSummaryDto",
		this, 12).apply {
			addElement("regionId", true)
			addElement("applicationId", true)
			addElement("totalCommentCount", true)
			// The key avgStarScoreAsDouble is read with the Float serializer at index 3 and later
			// stored in averageStarScore.
			addElement("avgStarScoreAsDouble", true)
			addElement("optionName", true)
			addElement("optionImgUrl", true)
			addElement("optionUrl", true)
			addElement("id", true)
			addElement("sizePercentageText", false)
			addElement("smallSizePercentage", false)
			addElement("exactSizePercentage", false)
			addElement("bigSizePercentage", false)
		}

	/**
	 * Types by position: Long, Long, Int, Float, three Strings, Long, String, then three Ints, all
	 * nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(Long.serializer().nullable, Long.serializer().nullable, Int.serializer().nullable, Float.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)
	}

	override fun deserialize(decoder: Decoder): SearchOptionSummaryDto {
		val serialDesc = descriptor 
		val input = decoder.beginStructure(serialDesc)
		var bitMask0 = 0
		var local0: Long? = null
		var local1: Long? = null
		var local2: Int? = null
		var local3: Float? = null
		var local4: String? = null
		var local5: String? = null
		var local6: String? = null
		var local7: Long? = null
		var local8: String? = null
		var local9: Int? = null
		var local10: Int? = null
		var local11: Int? = null
		 // Ends at decodeElementIndex -1; an index above 11 throws UnknownFieldException.
		 loop@while (true) {
			val index = input.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> break@loop
				0 -> {
			// Each branch passes the current local as previousValue and sets bit 1 shl index, here
			// 0x1 for index 0.
			local0 = input.decodeNullableSerializableElement(serialDesc, 0, Long.serializer(), local0) 
			bitMask0 = bitMask0 or 0x1 
				}
				1 -> {
			local1 = input.decodeNullableSerializableElement(serialDesc, 1, Long.serializer(), local1) 
			bitMask0 = bitMask0 or 0x2 
				}
				2 -> {
			local2 = input.decodeNullableSerializableElement(serialDesc, 2, Int.serializer(), local2) 
			bitMask0 = bitMask0 or 0x4 
				}
				3 -> {
			local3 = input.decodeNullableSerializableElement(serialDesc, 3, Float.serializer(), local3) 
			bitMask0 = bitMask0 or 0x8 
				}
				4 -> {
			local4 = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), local4) 
			bitMask0 = bitMask0 or 0x10 
				}
				5 -> {
			local5 = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), local5) 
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
				8 -> {
			// Bits 0x100 to 0x800 from here on are the ones the required-field check inspects.
			local8 = input.decodeNullableSerializableElement(serialDesc, 8, String.serializer(), local8) 
			bitMask0 = bitMask0 or 0x100 
				}
				9 -> {
			local9 = input.decodeNullableSerializableElement(serialDesc, 9, Int.serializer(), local9) 
			bitMask0 = bitMask0 or 0x200 
				}
				10 -> {
			local10 = input.decodeNullableSerializableElement(serialDesc, 10, Int.serializer(), local10) 
			bitMask0 = bitMask0 or 0x400 
				}
				11 -> {
			local11 = input.decodeNullableSerializableElement(serialDesc, 11, Int.serializer(), local11) 
			bitMask0 = bitMask0 or 0x800 
				}
				else -> throw UnknownFieldException(index)
				}
			}
		input.endStructure(serialDesc)
		// The presence mask is checked here for the required elements before the twelve values
		// are passed to the constructor.
		if ((bitMask0 and 0xF00) != 0xF00) throwMissingFieldException(bitMask0, 0xF00, serialDesc)
		// Missing optional elements arrive as explicit null arguments, so any constructor defaults
		// for them are not applied.
		return SearchOptionSummaryDto(local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11)
		}

	override fun serialize(encoder: Encoder, value: SearchOptionSummaryDto) {
		val serialDesc = descriptor 
		val output = encoder.beginStructure(serialDesc)
		// With Json encodeDefaults off, a null regionId writes no key; a later decode then reads
		// it back as null.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || value.regionId != null) {
			output.encodeNullableSerializableElement(serialDesc, 0, Long.serializer(), value.regionId) 
		}
		if (output.shouldEncodeElementDefault(serialDesc, 1) || value.applicationId != null) {
			output.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), value.applicationId) 
		}
		if (output.shouldEncodeElementDefault(serialDesc, 2) || value.totalCommentCount != null) {
			output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), value.totalCommentCount) 
		}
		// The value is written under the key avgStarScoreAsDouble, keeping encode and decode on
		// the same name.
		if (output.shouldEncodeElementDefault(serialDesc, 3) || value.averageStarScore != null) {
			output.encodeNullableSerializableElement(serialDesc, 3, Float.serializer(), value.averageStarScore) 
		}
		if (output.shouldEncodeElementDefault(serialDesc, 4) || value.optionName != null) {
			output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.optionName) 
		}
		if (output.shouldEncodeElementDefault(serialDesc, 5) || value.optionImgUrl != null) {
			output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), value.optionImgUrl) 
		}
		if (output.shouldEncodeElementDefault(serialDesc, 6) || value.optionUrl != null) {
			output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.optionUrl) 
		}
		if (output.shouldEncodeElementDefault(serialDesc, 7) || value.id != null) {
			output.encodeNullableSerializableElement(serialDesc, 7, Long.serializer(), value.id) 
		}
		// Required elements are written unconditionally, so a null becomes an explicit null and
		// the next decode still finds all four keys.
		output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.sizePercentageText) 
		output.encodeNullableSerializableElement(serialDesc, 9, Int.serializer(), value.smallSizePercentage) 
		output.encodeNullableSerializableElement(serialDesc, 10, Int.serializer(), value.exactSizePercentage) 
		output.encodeNullableSerializableElement(serialDesc, 11, Int.serializer(), value.bigSizePercentage) 
		output.endStructure(serialDesc)
	}

}
