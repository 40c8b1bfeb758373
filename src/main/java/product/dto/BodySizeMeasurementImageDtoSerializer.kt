/*
 * Converts BodySizeMeasurementImageDto with five optional, nullable elements: three Longs at
 * indices 0 to 2, a String at 3 and a Boolean at 4. The descriptor built in init fixes the names
 * and indices, and childSerializers, deserialize and serialize must all follow them. Decoding
 * collects the values and a bitmask of the keys that arrived and passes both to the constructor.
 * Encoding writes the non-null values, and nulls too when the format asks for defaults.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object BodySizeMeasurementImageDtoSerializer : GeneratedSerializer<BodySizeMeasurementImageDto>
{
	public override val descriptor: SerialDescriptor

	init {
		// The final argument 5 is the element count and must equal the number of addElement calls
		// below. The true flag on each call marks that element optional, so input that lacks a key
		// still decodes.
		val descriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.BodySizeMeasurementImageDto",
				this, 5);
		descriptor.addElement("productGroupId", true);
		descriptor.addElement("productTypePropertyValueId", true);
		descriptor.addElement("displayOrder", true);
		descriptor.addElement("imagePath", true);
		descriptor.addElement("isActive", true);
		this.descriptor=descriptor;
	}

	/**
	 * Serializers are listed in element index order, each wrapped as nullable so that an explicit
	 * null in the input is accepted for every element.
	 */
	public override fun childSerializers() : Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(LongSerializer.nullable,
				LongSerializer.nullable,
				LongSerializer.nullable,
				StringSerializer.nullable,
				BooleanSerializer.nullable);
	}

	public override fun deserialize(decoder: Decoder) : BodySizeMeasurementImageDto {
		var isActive : Boolean? = null;
		var productGroupId : Long? = null;
		var productTypePropertyValueId : Long? = null;
		var displayOrder : Long? = null;
		var imagePath : String? = null;
		var decoding : Boolean = true;
		// seen is a bitmask with bit 1 shl i set when element i is read. For input holding only
		// displayOrder and isActive, it ends as 4 or 16 = 20.
		var seen : Int = 0;

		val descriptor = this.descriptor;
		val compositeDecoder = decoder.beginStructure(descriptor);
		while (decoding) {
			val index = compositeDecoder.decodeElementIndex(descriptor);
			// DECODE_DONE ends the loop, and it is the only way out without an exception. Any
			// index outside 0 to 4 throws UnknownFieldException.
			when (index) {
				CompositeDecoder.DECODE_DONE -> decoding = false
				0 -> {
					// The current value is passed in as the previous one, and the result is
					// assigned back, so if a key repeats the later reading replaces the earlier.
					productGroupId=compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, productGroupId);
					seen = seen or 1;
				}
				1 -> {
					productTypePropertyValueId=compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, productTypePropertyValueId);
					seen = seen or 2;
				}
				2 -> {
					displayOrder=compositeDecoder.decodeNullableSerializableElement(descriptor, 2, LongSerializer, displayOrder);
					seen = seen or 4;
				}
				3 -> {
					imagePath=compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, imagePath);
					seen = seen or 8;
				}
				4 -> {
					isActive=compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, isActive);
					seen = seen or 16;
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(descriptor);
		// Arguments are positional, so their order must follow the constructor's parameters rather
		// than the element indices. isActive comes second here although its index is 4.
		return BodySizeMeasurementImageDto(seen, isActive, productGroupId, productTypePropertyValueId, displayOrder, imagePath);
	}

	public override fun serialize(encoder: Encoder, value: BodySizeMeasurementImageDto) {
		val productGroupId = value.productGroupId;
		val productTypePropertyValueId = value.productTypePropertyValueId;
		val displayOrder = value.displayOrder;
		val imagePath = value.imagePath;
		val isActive = value.isActive;

		val descriptor = this.descriptor;
		val compositeEncoder = encoder.beginStructure(descriptor);
		// With defaults off, a null imagePath writes no key, so decoding that output leaves bit 8
		// of seen unset.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || productGroupId != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0 , LongSerializer, productGroupId);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || productTypePropertyValueId != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1 , LongSerializer, productTypePropertyValueId);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || displayOrder != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 2 , LongSerializer, displayOrder);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || imagePath != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 3 , StringSerializer, imagePath);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || isActive != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 4 , BooleanSerializer, isActive);
		}
		compositeEncoder.endStructure(descriptor);
	}
}
