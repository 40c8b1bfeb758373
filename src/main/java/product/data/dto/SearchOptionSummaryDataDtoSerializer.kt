/*
 * Serializes the single optional data element of SearchOptionSummaryDataDto, using the list
 * serializer cached in the class's companion. Decoding accepts an absent key, a null or a list.
 * Encoding skips a null list unless the format encodes defaults. No mask check runs, because the
 * only element is optional.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SearchOptionSummaryDataDtoSerializer : GeneratedSerializer<SearchOptionSummaryDataDto> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.SearchOptionSummaryDataDto",
		this, 1).apply {
			// true marks data as optional, so an object without it still decodes.
			addElement("data", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Index 0 of dataSerializers must stay the List serializer used for element 0.
		return arrayOf(SearchOptionSummaryDataDto.dataSerializers[0].value.nullable)
	}

	override fun deserialize(decoder: Decoder): SearchOptionSummaryDataDto {
		val serialDesc = descriptor 
		val input = decoder.beginStructure(serialDesc)
		var bitMask0 = 0
		var local0: List<SearchOptionSummaryDto>? = null
		 loop@while (true) {
			val index = input.decodeElementIndex(serialDesc)
			when (index) {
				-1 -> break@loop
				0 -> {
			// A repeated key passes the earlier list as previousValue, leaving merge or replace to
			// the format.
			local0 = input.decodeNullableSerializableElement(serialDesc, 0, SearchOptionSummaryDataDto.dataSerializers[0].value, local0) 
			bitMask0 = 0x1 
				}
				else -> throw UnknownFieldException(index)
				}
			}
		input.endStructure(serialDesc)
		// An absent key leaves bit 0 clear and yields null.
		return SearchOptionSummaryDataDto(if ((bitMask0 and 0x1) == 0) null else local0)
		}

	override fun serialize(encoder: Encoder, value: SearchOptionSummaryDataDto) {
		val serialDesc = descriptor 
		val output = encoder.beginStructure(serialDesc)
		// In Json this follows encodeDefaults: with it off, a null list writes no key at all.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || value.data != null) {
		output.encodeNullableSerializableElement(serialDesc, 0, SearchOptionSummaryDataDto.dataSerializers[0].value, value.data) }
		output.endStructure(serialDesc)
	}

}
