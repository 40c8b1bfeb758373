/*
 * Converts ContactItemDto to and from any kotlinx.serialization format as a structure of six
 * optional elements. The descriptor lists the element names in index order, and childSerializers,
 * deserialize and serialize all use those same indices. Elements 4 and 5 come from
 * ContactItemDto.lazySerializers; the rest use the built-in String serializer or
 * LocationSerializer. Decoding gathers elements into locals in whatever order the input gives and
 * builds the object once the decoder reports the end. Encoding writes each element unless it is
 * null and the format skips defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.help.model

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

@OptIn(InternalSerializationApi::class)
object ContactItemDtoSerializer : GeneratedSerializer<ContactItemDto> {
    /**
     * Passing this lets the descriptor ask childSerializers for element descriptors, so the
     * addElement order must match that array. The true flag marks each element optional, so a key
     * missing from the input leaves its field null instead of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.help.ContactItemDto", this, 6).apply {
        addElement("title", true)
        addElement("subtitle", true)
        addElement("description", true)
        addElement("location", true)
        addElement("phoneNumberList", true)
        addElement("emailList", true)
    }

    /**
     * The casts to KSerializer<List<String>> are unchecked and rely on indices 4 and 5 of
     * lazySerializers holding string-list serializers. Each serializer is wrapped in nullable
     * because the properties are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val __typeParamsSerializers = ContactItemDto.lazySerializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            LocationSerializer.nullable,
            (__typeParamsSerializers[4]!!.value as KSerializer<List<String>>).nullable,
            (__typeParamsSerializers[5]!!.value as KSerializer<List<String>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): ContactItemDto {
        val serialDesc = descriptor
        val dec = decoder.beginStructure(serialDesc)
        val __typeParamsSerializers = ContactItemDto.lazySerializers
        var index = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: Location? = null
        var local4: List<String>? = null
        var local5: List<String>? = null
        // Runs until decodeElementIndex returns -1 for the end of the structure. Any other index
        // outside 0..5 throws UnknownFieldException, and an element absent from the input keeps
        // its null start value.
        loop@while (true) {
            index = dec.decodeElementIndex(serialDesc)
            when(index) {
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                }
                2 -> {
                    local2 = dec.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), local2)
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(serialDesc, 3, LocationSerializer, local3)
                }
                4 -> {
                    local4 = dec.decodeNullableSerializableElement(serialDesc, 4, __typeParamsSerializers[4]!!.value as KSerializer<List<String>>, local4)
                }
                5 -> {
                    local5 = dec.decodeNullableSerializableElement(serialDesc, 5, __typeParamsSerializers[5]!!.value as KSerializer<List<String>>, local5)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must come after the loop so the decoder finishes the structure before the
        // object is built from the six locals in constructor order.
        dec.endStructure(serialDesc)
        return ContactItemDto(local0, local1, local2, local3, local4, local5)
    }

    override fun serialize(encoder: Encoder, output: ContactItemDto) {
        val serialDesc = descriptor
        val output2 = encoder.beginStructure(serialDesc)
        val __typeParamsSerializers = ContactItemDto.lazySerializers
        // An element is written when it is non-null or when the format asks for defaults. Since
        // every default is null, with Json's encodeDefaults off a null title is left out rather
        // than written as null.
        if (output2.shouldEncodeElementDefault(serialDesc, 0) || output.title != null) {
            output2.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), output.title)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 1) || output.subtitle != null) {
            output2.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), output.subtitle)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 2) || output.description != null) {
            output2.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), output.description)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 3) || output.location != null) {
            output2.encodeNullableSerializableElement(serialDesc, 3, LocationSerializer, output.location)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 4) || output.phoneNumberList != null) {
            output2.encodeNullableSerializableElement(serialDesc, 4, __typeParamsSerializers[4]!!.value as KSerializer<List<String>>, output.phoneNumberList)
        }
        if (output2.shouldEncodeElementDefault(serialDesc, 5) || output.emailList != null) {
            output2.encodeNullableSerializableElement(serialDesc, 5, __typeParamsSerializers[5]!!.value as KSerializer<List<String>>, output.emailList)
        }
        output2.endStructure(serialDesc)
    }
}
