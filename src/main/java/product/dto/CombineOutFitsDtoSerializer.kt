/*
 * Converts CombineOutFitsDto with three optional, nullable elements: a response status at index 0,
 * a list of outfits at index 1 and a widget title at index 2. The list's serializer is not named
 * directly. Instead, childSerializers, deserialize and serialize all read entry 1 of the DTO's
 * fieldSerializers table. Decoding gathers the values and a seen bitmask and passes them to the
 * constructor. Encoding leaves the status to the base response and writes the other two elements
 * itself.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package product.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object CombineOutFitsDtoSerializer : GeneratedSerializer<CombineOutFitsDto>
{
	public override val descriptor: SerialDescriptor

	init {
		val descriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.CombineOutFitsDto",
				this, 3);
		descriptor.addElement("status", true);
		descriptor.addElement("combineOutfits", true);
		descriptor.addElement("widgetTitle", true);
		this.descriptor=descriptor;
	}

	public override fun childSerializers() : Array<KSerializer<*>> {
		// Entry 1 is forced with !!, so a null slot throws a NullPointerException. Its value is
		// cast unchecked to a serializer and wrapped as nullable.
		val fieldSerializers = CombineOutFitsDto.fieldSerializers;
		return arrayOf<KSerializer<*>>(ResponseStatusSerializer.nullable,
				(fieldSerializers[1]!!.value as KSerializer<Any>).nullable, StringSerializer.nullable);
	}

	public override fun deserialize(decoder: Decoder) : CombineOutFitsDto {
		val descriptor = this.descriptor;
		val compositeDecoder = decoder.beginStructure(descriptor);
		val fieldSerializers = CombineOutFitsDto.fieldSerializers;
		var status : ResponseStatus? = null;
		var decoding : Boolean = true;
		// Bits 1, 2 and 4 of seen mark status, outfits and title as read. Input holding only
		// widgetTitle gives seen = 4.
		var seen : Int = 0;
		var combineOutfits : List<CombineOutfitsDto>? = null;
		var widgetTitle : String? = null;

		while (decoding) {
			val index = compositeDecoder.decodeElementIndex(descriptor);
			when (index) {
				CompositeDecoder.DECODE_DONE -> decoding = false
				0 -> {
					status=compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status);
					seen = seen or 1;
				}
				1 -> {
					// The previous list is passed in, and the decoded list replaces it when the
					// key repeats.
					combineOutfits=compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
							fieldSerializers[1]!!.value as DeserializationStrategy<List<CombineOutfitsDto>?>, combineOutfits);
					seen = seen or 2;
				}
				2 -> {
					widgetTitle=compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, widgetTitle);
					seen = seen or 4;
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(descriptor);
		return CombineOutFitsDto(seen, status, combineOutfits, widgetTitle);
	}

	public override fun serialize(encoder: Encoder, value: CombineOutFitsDto) {
		val widgetTitle = value.widgetTitle;
		val combineOutfits = value.combineOutfits;

		val descriptor = this.descriptor;
		val compositeEncoder = encoder.beginStructure(descriptor);
		// The inherited status element is written by the base response.
		BaseResponse.`write$Self`(value, compositeEncoder, descriptor);
		// This runs after the base response has written into the same open structure. The
		// remaining elements follow before endStructure, which keeps the index order 0, 1, 2.
		val fieldSerializers = CombineOutFitsDto.fieldSerializers;
		// Outfits and title are skipped when null unless the format asks for defaults. When both
		// are null, the output holds only what the base response wrote.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || combineOutfits != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1 ,
					fieldSerializers[1]!!.value as SerializationStrategy<List<CombineOutfitsDto>>, combineOutfits);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || widgetTitle != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 2 , StringSerializer, widgetTitle);
		}
		compositeEncoder.endStructure(descriptor);
	}
}
