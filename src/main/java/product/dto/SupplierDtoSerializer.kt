/*
 * Converts SupplierDto with four optional, nullable elements: a Long id at index 0 and three
 * strings at indices 1 to 3. The descriptor built in init fixes the names and indices, and
 * childSerializers, deserialize and serialize follow that order. Decoding collects the values plus
 * a bitmask of the keys that arrived and passes both to the constructor. Encoding writes each
 * non-null value, and nulls too when the format asks for defaults.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object SupplierDtoSerializer : GeneratedSerializer<SupplierDto>
{
	public override val descriptor: SerialDescriptor

	init {
		// The element count 4 must equal the number of addElement calls. Each element is optional,
		// so missing keys do not fail decoding.
		val descriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.SupplierDto",
				this, 4);
		descriptor.addElement("id", true);
		descriptor.addElement("partyName", true);
		descriptor.addElement("modelCode", true);
		descriptor.addElement("storeName", true);
		this.descriptor=descriptor;
	}

	/**
	 * Only the id uses LongSerializer. The three strings share StringSerializer, and all four are
	 * nullable and listed in index order.
	 */
	public override fun childSerializers() : Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(LongSerializer.nullable,
				StringSerializer.nullable, StringSerializer.nullable,
				StringSerializer.nullable);
	}

	public override fun deserialize(decoder: Decoder) : SupplierDto {
		var id : Long? = null;
		var partyName : String? = null;
		var modelCode : String? = null;
		var storeName : String? = null;
		// Bits 1, 2, 4 and 8 mark id, partyName, modelCode and storeName. Input holding only id
		// and storeName gives seen = 1 or 8 = 9.
		var seen : Int = 0;
		var decoding : Boolean = true;

		val descriptor = this.descriptor;
		val compositeDecoder = decoder.beginStructure(descriptor);
		while (decoding) {
			val index = compositeDecoder.decodeElementIndex(descriptor);
			// DECODE_DONE stops the loop, and any index beyond 3 throws UnknownFieldException.
			when (index) {
				CompositeDecoder.DECODE_DONE -> decoding = false
				0 -> {
					id=compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, id);
					seen = seen or 1;
				}
				1 -> {
					partyName=compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, partyName);
					seen = seen or 2;
				}
				2 -> {
					modelCode=compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, modelCode);
					seen = seen or 4;
				}
				3 -> {
					storeName=compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, storeName);
					seen = seen or 8;
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(descriptor);
		// The constructor takes seen first, then the values in index order.
		return SupplierDto(seen, id, partyName, modelCode, storeName);
	}

	public override fun serialize(encoder: Encoder, value: SupplierDto) {
		val storeName = value.storeName;
		val modelCode = value.modelCode;
		val partyName = value.partyName;
		val id = value.id;

		val descriptor = this.descriptor;
		val compositeEncoder = encoder.beginStructure(descriptor);
		// Elements are written in index order, whatever the order of the reads above. A null id is
		// omitted unless defaults are requested.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0 , LongSerializer, id);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || partyName != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1 , StringSerializer, partyName);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || modelCode != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 2 , StringSerializer, modelCode);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || storeName != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 3 , StringSerializer, storeName);
		}
		compositeEncoder.endStructure(descriptor);
	}
}
