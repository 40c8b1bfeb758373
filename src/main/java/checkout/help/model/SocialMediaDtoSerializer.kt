/*
 * Converts SocialMediaDto to and from a structure of ten optional nullable strings, one per
 * network, from facebook at index 0 to whatsapp at index 9. The descriptor fixes those indices,
 * and childSerializers, serialize and deserialize all follow them, so adding or moving a network
 * means changing all four together. Encoding writes each non-null value, or every value when the
 * format encodes defaults. Decoding collects values in any input order and passes them to the
 * SocialMediaDto constructor by name.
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
object SocialMediaDtoSerializer : GeneratedSerializer<SocialMediaDto> {
    /**
     * Passing this lets the descriptor take element descriptors from childSerializers. Every
     * element is marked optional, so missing networks decode as null instead of raising a
     * missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.help.SocialMediaDto", this, 10).apply {
        addElement("facebook", true)
        addElement("pinterest", true)
        addElement("instagram", true)
        addElement("vkontakte", true)
        addElement("odnoklassniki", true)
        addElement("telegram", true)
        addElement("linkedin", true)
        addElement("youtube", true)
        addElement("twitter", true)
        addElement("whatsapp", true)
    }

    /**
     * One shared String serializer backs all ten entries, each made nullable because every network
     * value may be null. The array length must stay equal to the element count of 10.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, obj: SocialMediaDto) {
        // Inside run, descriptor resolves to this serializer's descriptor, the same object named
        // explicitly at endStructure, so every call uses one descriptor.
        encoder.beginStructure(this.descriptor).run {
            // A null facebook is skipped unless defaults are encoded, so with Json's default
            // settings an object with only whatsapp set encodes to a single whatsapp key.
            if (shouldEncodeElementDefault(descriptor, 0) || obj.facebook != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj.facebook)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || obj.pinterest != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.pinterest)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || obj.instagram != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.instagram)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || obj.vkontakte != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.vkontakte)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || obj.odnoklassniki != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj.odnoklassniki)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || obj.telegram != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), obj.telegram)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || obj.linkedin != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), obj.linkedin)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || obj.youtube != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), obj.youtube)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || obj.twitter != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), obj.twitter)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || obj.whatsapp != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), obj.whatsapp)
            }
            // Closes the structure once, after all ten elements; the qualified this names the
            // serializer's descriptor because run has the encoder as its receiver.
            endStructure(this@SocialMediaDtoSerializer.descriptor)
        }
    }

    /**
     * Reads elements in whatever order the input gives, and each read replaces the local, so a key
     * seen twice keeps its later value.
     */
    override fun deserialize(decoder: Decoder): SocialMediaDto {
        val input = decoder.beginStructure(descriptor)
        var facebook: String? = null
        var pinterest: String? = null
        var instagram: String? = null
        var vkontakte: String? = null
        var odnoklassniki: String? = null
        var telegram: String? = null
        var linkedin: String? = null
        var youtube: String? = null
        var twitter: String? = null
        var whatsapp: String? = null
        // Stops on -1; an index above 9 throws UnknownFieldException, and networks absent from the
        // input keep their null start values.
        while (true) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                0 -> facebook = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), facebook)
                1 -> pinterest = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), pinterest)
                2 -> instagram = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), instagram)
                3 -> vkontakte = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), vkontakte)
                4 -> odnoklassniki = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), odnoklassniki)
                5 -> telegram = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), telegram)
                6 -> linkedin = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), linkedin)
                7 -> youtube = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), youtube)
                8 -> twitter = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), twitter)
                9 -> whatsapp = input.decodeNullableSerializableElement(descriptor, i, String.serializer(), whatsapp)
                -1 -> break
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure comes before construction so the decoder finishes the structure first.
        // Named arguments tie each local to its property, so their order here does not matter.
        input.endStructure(descriptor)
        return SocialMediaDto(
            facebook = facebook,
            pinterest = pinterest,
            instagram = instagram,
            vkontakte = vkontakte,
            odnoklassniki = odnoklassniki,
            telegram = telegram,
            linkedin = linkedin,
            youtube = youtube,
            twitter = twitter,
            whatsapp = whatsapp
        )
    }
}
