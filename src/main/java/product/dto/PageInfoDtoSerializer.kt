/*
 * Converts PageInfoDto with two optional, nullable string elements: titleKeyword at index 0 and
 * titleValue at index 1. The descriptor built in init fixes those indices, and childSerializers,
 * deserialize and serialize must follow them. Decoding builds the object through named constructor
 * arguments rather than positional ones.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PageInfoDtoSerializer : GeneratedSerializer<PageInfoDto>
{
	public override val descriptor: SerialDescriptor

	init {
		// The count 2 must match the number of addElement calls. Both elements are optional, so an
		// empty object still decodes.
		val descriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.PageInfoDto",
				this, 2);
		descriptor.addElement("titleKeyword", true);
		descriptor.addElement("titleValue", true);
		this.descriptor=descriptor;
	}

	public override fun childSerializers() : Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(StringSerializer.nullable,
				StringSerializer.nullable);
	}

	public override fun deserialize(decoder: Decoder) : PageInfoDto {
		var titleKeyword : String? = null;
		var decoding : Boolean = true;
		var seen : Int = 0;
		var titleValue : String? = null;

		val descriptor = this.descriptor;
		val compositeDecoder = decoder.beginStructure(descriptor);
		while (decoding) {
			val index = compositeDecoder.decodeElementIndex(descriptor);
			// Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
			when (index) {
				CompositeDecoder.DECODE_DONE -> decoding = false
				0 -> {
					titleKeyword=compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
							titleKeyword);
					seen = seen or 1;
				}
				1 -> {
					titleValue=compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
							titleValue);
					seen = seen or 2;
				}
				else -> throw UnknownFieldException(index)
			}
		}
		compositeDecoder.endStructure(descriptor);
		// Named arguments make the order irrelevant here. A key missing from the input reaches the
		// constructor as an explicit null rather than leaving the parameter at its default.
		return PageInfoDto(titleKeyword = titleKeyword, titleValue = titleValue);
	}

	public override fun serialize(encoder: Encoder, value: PageInfoDto) {
		val titleValue = value.titleValue;
		val titleKeyword = value.titleKeyword;

		val descriptor = this.descriptor;
		val compositeEncoder = encoder.beginStructure(descriptor);
		// Each title is written only when it is non-null or when the format asks for defaults.
		// With titleKeyword null and defaults off, the output holds just titleValue.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || titleKeyword != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0 , StringSerializer, titleKeyword);
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || titleValue != null)
		{
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1 , StringSerializer, titleValue);
		}
		compositeEncoder.endStructure(descriptor);
	}
}
