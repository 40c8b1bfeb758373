// The plugin-style descriptor and primitive serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for PictureDto with six nullable elements: a Boolean isDefault and five image
 * strings. Element indices 0 to 5 tie together the descriptor, childSerializers, deserialize and
 * serialize, so a change to one element must reach all four.
 */
object PictureDtoSerializer : GeneratedSerializer<PictureDto> {
    /**
     * Six optional elements are registered in index order; because each is optional, a missing key
     * leaves that field null instead of raising an error, and the count 6 must equal the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.PictureDto", this, 6).apply {
            addElement("isDefault", true)
            addElement("largeImage", true)
            addElement("mediumImage", true)
            addElement("extraMediumImage", true)
            addElement("extraLargeImage", true)
            addElement("smallImage", true)
        }

    /**
     * Entry i must describe element i: BooleanSerializer for index 0 and StringSerializer for the
     * five image fields, all made nullable because the values may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val isDefaultSerializer = BooleanSerializer.nullable
        val largeImageSerializer = StringSerializer.nullable
        val mediumImageSerializer = StringSerializer.nullable
        val extraMediumImageSerializer = StringSerializer.nullable
        val extraLargeImageSerializer = StringSerializer.nullable
        val smallImageSerializer = StringSerializer.nullable
        return arrayOf(isDefaultSerializer, largeImageSerializer, mediumImageSerializer, extraMediumImageSerializer, extraLargeImageSerializer, smallImageSerializer)
    }

    override fun deserialize(decoder: Decoder): PictureDto {
        var presentFields = 0
        // All six locals start at null; an element absent from the input keeps that null in the
        // built PictureDto.
        var isDefault = null as Boolean?
        var largeImage = null as String?
        var mediumImage = null as String?
        var extraMediumImage = null as String?
        var extraLargeImage = null as String?
        var smallImage = null as String?
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Elements may arrive in any order; the loop ends when decodeElementIndex returns -1, and
        // an index outside 0 to 5 throws UnknownFieldException.
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                break
            }
            when {
                // isDefault is decoded as a nullable Boolean, so null, true and false are three
                // distinct results; a null token is handled by decodeNullableSerializableElement
                // itself.
                0 == index -> {
                    isDefault = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BooleanSerializer,
                        isDefault
                    )
                    presentFields = presentFields or 1
                }
                // Each image field follows the same pattern with StringSerializer; a repeated key
                // is decoded again and replaces the earlier value.
                1 == index -> {
                    largeImage = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        largeImage
                    )
                    presentFields = presentFields or 2
                }
                2 == index -> {
                    mediumImage = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        mediumImage
                    )
                    presentFields = presentFields or 4
                }
                3 == index -> {
                    extraMediumImage = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        extraMediumImage
                    )
                    presentFields = presentFields or 8
                }
                4 == index -> {
                    extraLargeImage = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        extraLargeImage
                    )
                    presentFields = presentFields or 16
                }
                5 == index -> {
                    smallImage = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        smallImage
                    )
                    presentFields = presentFields or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must come after the loop and before
        // PictureDto is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are named: the fields are passed in descriptor order.
        return PictureDto(isDefault = isDefault, largeImage = largeImage, mediumImage = mediumImage, extraMediumImage = extraMediumImage, extraLargeImage = extraLargeImage, smallImage = smallImage)
    }

    /**
     * Encodes each element in index order; a non-null value is always written, while a null one is
     * written only when shouldEncodeElementDefault returns true for its index.
     */
    override fun serialize(encoder: Encoder, value: PictureDto) {
        // Properties are copied into locals once before beginStructure; reading them in reverse
        // does not change the output order.
        val smallImage = value.smallImage
        val extraLargeImage = value.extraLargeImage
        val extraMediumImage = value.extraMediumImage
        val mediumImage = value.mediumImage
        val largeImage = value.largeImage
        val isDefault = value.isDefault
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: with Json's default encodeDefaults = false, isDefault = false is non-null and
        // so is written, while isDefault = null is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || null != isDefault) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                BooleanSerializer,
                isDefault
            )
        }
        // Under default settings largeImage = null drops the key, so a reader sees the same result
        // as from an input that never had it.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || null != largeImage) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                largeImage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || null != mediumImage) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                mediumImage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || null != extraMediumImage) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                StringSerializer,
                extraMediumImage
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || null != extraLargeImage) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                extraLargeImage
            )
        }
        // smallImage is the last element, index 5, which matches its place in the descriptor
        // rather than the order of the locals above.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || null != smallImage) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                smallImage
            )
        }
        // Finishes the object after the last element, such as writing the closing brace in Json.
        compositeEncoder.endStructure(descriptor)
    }
}
