/*
 * Converts HomePageResult to and from any kotlinx.serialization format by hand, in the form the
 * serialization plugin generates. The init block builds a descriptor with one optional element,
 * template, at index 0. Both deserialize and serialize delegate that element to
 * HomePageTemplateSerializer. Suppress and OptIn are needed because the code uses internal
 * serialization classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object HomePageResultSerializer : GeneratedSerializer<HomePageResult> {

    override val descriptor: SerialDescriptor

    init {
        // The third argument is the element count, and it must equal the number of addElement
        // calls.
        val generatedse = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.HomePageResult", this, 1)
        generatedse.addElement("template", true)
        descriptor = generatedse
    }

    /**
     * The only entry matches index 0, and it is wrapped in nullable so an explicit null in the
     * input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        HomePageTemplateSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): HomePageResult {
        val descriptor = descriptor

        var decoding = true
        // Bit 0 is set only when the template key was read, so an absent key yields null.
        var bitMask0 = 0
        var local0: HomePageTemplate? = null

        val input = decoder.beginStructure(descriptor)
        while (decoding) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                DECODE_DONE -> decoding = false
                0 -> {
                    // An index other than 0 or DECODE_DONE throws UnknownFieldException.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, HomePageTemplateSerializer, local0)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        input.endStructure(descriptor)
        // The structure is closed before the object is built, so the decoder finishes the whole
        // structure first.
        return HomePageResult(
            if (bitMask0 and 0b1 == 0) null else local0
        )
    }

    /**
     * Reads the property once, then opens and closes the structure around the single optional
     * write.
     */
    override fun serialize(encoder: Encoder, value: HomePageResult) {
        val template = value.template

        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // write the element when defaults are forced or it differs from its default
        if(output.shouldEncodeElementDefault(descriptor, 0) || template != null) {
            output.encodeNullableSerializableElement(descriptor, 0, HomePageTemplateSerializer, template)
        }

        output.endStructure(descriptor)
    }
}
