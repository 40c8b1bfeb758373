/*
 * Converts between TutorialStep and any kotlinx.serialization format. On the wire the elements are
 * named Description, ExpandedImageUrl, ImageUrl, Step and Title, starting with a capital letter
 * unlike the Kotlin properties. Their indices 0 to 4 set the order that childSerializers,
 * deserialize and serialize all share. deserialize gathers the values plus a bit mask of the
 * elements seen and builds the result through the TutorialStep mask constructor; serialize writes
 * a field only if it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.tutorial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TutorialStepSerializer : GeneratedSerializer<TutorialStep> {
    public override val descriptor: SerialDescriptor

    init {
        // All five elements are optional, so any subset of them, including none, may be present in
        // the input.
        val serialDesc: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.tutorial.TutorialStep", this, 5)
        serialDesc.addElement("Description", true)
        serialDesc.addElement("ExpandedImageUrl", true)
        serialDesc.addElement("ImageUrl", true)
        serialDesc.addElement("Step", true)
        serialDesc.addElement("Title", true)
        descriptor = serialDesc
    }

    /**
     * One nullable serializer per index, in descriptor order; index 3 uses Int for Step and every
     * other index uses String.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<out Any?>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }

    public override fun deserialize(decoder: Decoder): TutorialStep {
        val serialDesc = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDesc)
        // elementCount is used as a bit mask: index 0 sets 1, index 1 sets 2, and so on up to 16
        // for index 4.
        var elementCount = 0
        var step: Int? = null
        var description: String? = null
        var expandedImageUrl: String? = null
        var imageUrl: String? = null
        var title: String? = null
        var decoding = true
        while (decoding) {
            // -1 ends the loop; each index 0 to 4 stores its field and sets its bit, and any other
            // index throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    description = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        String.serializer(),
                        description
                    )
                    elementCount = elementCount or 1
                }

                1 -> {
                    expandedImageUrl = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        String.serializer(),
                        expandedImageUrl
                    )
                    elementCount = elementCount or 2
                }

                2 -> {
                    imageUrl = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        String.serializer(),
                        imageUrl
                    )
                    elementCount = elementCount or 4
                }

                3 -> {
                    step = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        Int.serializer(),
                        step
                    )
                    elementCount = elementCount or 8
                }

                4 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        String.serializer(),
                        title
                    )
                    elementCount = elementCount or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Runs once the loop has seen -1, closing the structure opened by beginStructure before
        // the result is built.
        compositeDecoder.endStructure(serialDesc)
        // For example, input with Step 2 and Title "x" gives elementCount 8 or 16 = 24, so the
        // result keeps step 2 and title "x" and its other three fields are null.
        return TutorialStep(elementCount, step, description, expandedImageUrl, imageUrl, title)
    }

    public override fun serialize(encoder: Encoder, value: TutorialStep) {
        val serialDesc = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDesc)
        // A null field is skipped unless the format asks for default values to be encoded, so a
        // step with every field null can come out as an empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                value.description
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.expandedImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                value.expandedImageUrl
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                2,
                String.serializer(),
                value.imageUrl
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.step != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                3,
                Int.serializer(),
                value.step
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDesc,
                4,
                String.serializer(),
                value.title
            )
        }
        // Closes the structure after all five fields, pairing with beginStructure above.
        compositeEncoder.endStructure(serialDesc)
    }
}
