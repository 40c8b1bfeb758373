/*
 * Converts HomePageTemplate objects to and from kotlinx.serialization formats using four optional,
 * nullable elements: components, id, name and spaceBetweenItems at indexes 0 to 3. The descriptor
 * fixes those indexes, and childSerializers lists a serializer per index in the same order.
 * Deserialize and serialize walk the same indexes, taking the components list serializer from
 * HomePageTemplate.serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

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

public object HomePageTemplateSerializer : GeneratedSerializer<HomePageTemplate> {
    /**
     * Element order defines the indexes used everywhere else in this object. All four elements are
     * optional, so an empty object decodes to a template with every field null.
     */
    public override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.HomePageTemplate", this, 4)
        serialDescriptor.addElement("components", isOptional = true)
        serialDescriptor.addElement("id", isOptional = true)
        serialDescriptor.addElement("name", isOptional = true)
        serialDescriptor.addElement("spaceBetweenItems", isOptional = true)
        serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val tmpSerializers = HomePageTemplate.serializers
        return arrayOf<KSerializer<*>>(tmpSerializers[0].value.nullable, LongSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable)
    }

    /**
     * Loops over the element indexes reported by the decoder until DECODE_DONE, so keys may come
     * in any order. A missing key leaves its value null, and an index above 3 throws
     * UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): HomePageTemplate {
        val local0 = descriptor
        val local1 = decoder.beginStructure(local0)
        val tmpSerializers = HomePageTemplate.serializers
        var local2: List<Component?>? = null
        var local3: Long? = null
        var local4: String? = null
        var local5: Boolean? = null
        var local6 = 0
        var tmpStatus_local0 = true
        loop@ while (tmpStatus_local0) {
            when (val index = local1.decodeElementIndex(local0)) {
                CompositeDecoder.DECODE_DONE -> tmpStatus_local0 = false
                0 -> {
                    local2 = local1.decodeNullableSerializableElement(local0, 0, tmpSerializers[0].value, local2)
                    local6 = local6 or 1
                }

                1 -> {
                    local3 = local1.decodeNullableSerializableElement(local0, 1, LongSerializer, local3)
                    local6 = local6 or 2
                }

                2 -> {
                    local4 = local1.decodeNullableSerializableElement(local0, 2, StringSerializer, local4)
                    local6 = local6 or 4
                }

                3 -> {
                    local5 = local1.decodeNullableSerializableElement(local0, 3, BooleanSerializer, local5)
                    local6 = local6 or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        local1.endStructure(local0)
        // Positional arguments follow descriptor order: components, the 'id' value, name, then the
        // spaceBetweenItems flag.
        return HomePageTemplate(local2, local3, local4, local5)
    }

    /**
     * Each element is written only if it is non-null or the format asks for defaults at that
     * index. For example, pageId 5 with everything else null yields just the key 'id' under
     * default Json settings.
     */
    public override fun serialize(encoder: Encoder, value: HomePageTemplate) {
        val local0 = descriptor
        val local1 = encoder.beginStructure(local0)
        val tmpSerializers = HomePageTemplate.serializers
        if (local1.shouldEncodeElementDefault(local0, 0) || value.components != null) local1.encodeNullableSerializableElement(local0, 0, tmpSerializers[0].value, value.components)
        // Property names differ from keys here: pageId is written as 'id', and
        // hasSpaceBetweenItems as 'spaceBetweenItems'.
        if (local1.shouldEncodeElementDefault(local0, 1) || value.pageId != null) local1.encodeNullableSerializableElement(local0, 1, LongSerializer, value.pageId)
        if (local1.shouldEncodeElementDefault(local0, 2) || value.name != null) local1.encodeNullableSerializableElement(local0, 2, StringSerializer, value.name)
        if (local1.shouldEncodeElementDefault(local0, 3) || value.hasSpaceBetweenItems != null) local1.encodeNullableSerializableElement(local0, 3, BooleanSerializer, value.hasSpaceBetweenItems)
        local1.endStructure(local0)
    }
}
