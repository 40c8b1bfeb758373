/*
 * Converts SplashDto to and from kotlinx.serialization formats through twelve optional, nullable
 * elements: ids as Long, status as Boolean, names, URL and dates as strings. The indexes 0 to 11
 * set by the descriptor are shared by childSerializers, the decode branches, the encode checks and
 * the constructor call, so changing one field means editing all of them in step. Decoding accepts
 * keys in any order and leaves absent ones null; encoding writes in index order and omits nulls
 * unless the format encodes defaults. The file-level suppression permits use of serializers from
 * kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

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

@OptIn(InternalSerializationApi::class)
object SplashDtoSerializer : GeneratedSerializer<SplashDto> {
    /**
     * The names added here are the keys formats read and write for SplashDto; the true argument
     * marks each one optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.SplashDto", this, 12).apply {
            addElement("countryId", true)
            addElement("countryName", true)
            addElement("endDate", true)
            addElement("id", true)
            addElement("imageUrl", true)
            addElement("languageId", true)
            addElement("languageName", true)
            addElement("name", true)
            addElement("startDate", true)
            // Index 9 is the only Boolean element; every other index takes a Long or a String.
            addElement("status", true)
            addElement("superAppId", true)
            addElement("superAppName", true)
        }

    /**
     * Entry i must be the nullable serializer for element i: Long at 0, 3, 5 and 10, Boolean at 9,
     * String elsewhere.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (LongSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (LongSerializer).nullable,
        (StringSerializer).nullable,
        (LongSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (BooleanSerializer).nullable,
        (LongSerializer).nullable,
        (StringSerializer).nullable,
    )

    /**
     * Reads elements into null-initialized locals in whatever order the decoder yields them, then
     * builds one SplashDto; input with no keys gives an object whose properties are all null.
     */
    override fun deserialize(decoder: Decoder): SplashDto {
        val composite = decoder.beginStructure(descriptor)
        var flags = 0
        var countryId: Long? = null
        var countryName: String? = null
        var endDate: String? = null
        var id: Long? = null
        var imageUrl: String? = null
        var languageId: Long? = null
        var languageName: String? = null
        var name: String? = null
        var startDate: String? = null
        var status: Boolean? = null
        var superAppId: Long? = null
        var superAppName: String? = null
        // Cleared only when DECODE_DONE arrives, which ends the read loop.
        var cursor = true
        while (cursor) {
            // Each key becomes its descriptor index, e.g. imageUrl gives 4 and superAppName gives
            // 11; an index outside 0 to 11 ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> {
                    // The previous value is passed in, so a repeated key keeps the later decoded
                    // value.
                    countryId = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, countryId)
                    flags = flags or 0x00000001
                }
                1 -> {
                    countryName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
                        countryName
                    )
                    flags = flags or 0x00000002
                }
                2 -> {
                    // Dates stay as the raw input strings; no date format is checked here.
                    endDate = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, endDate)
                    flags = flags or 0x00000004
                }
                3 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, id)
                    flags = flags or 0x00000008
                }
                4 -> {
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, imageUrl)
                    flags = flags or 0x00000010
                }
                5 -> {
                    languageId = composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer, languageId)
                    flags = flags or 0x00000020
                }
                6 -> {
                    languageName = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer,
                        languageName
                    )
                    flags = flags or 0x00000040
                }
                7 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, name)
                    flags = flags or 0x00000080
                }
                8 -> {
                    startDate = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, startDate)
                    flags = flags or 0x00000100
                }
                9 -> {
                    // A null status and a missing status both leave null, so the two cases look
                    // the same afterwards.
                    status = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, status)
                    flags = flags or 0x00000200
                }
                10 -> {
                    superAppId = composite.decodeNullableSerializableElement(descriptor, 10, LongSerializer,
                        superAppId
                    )
                    flags = flags or 0x00000400
                }
                11 -> {
                    superAppName = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer,
                        superAppName
                    )
                    flags = flags or 0x00000800
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must come after the loop and before returning, closing the structure opened by
        // beginStructure.
        composite.endStructure(descriptor)
        // Arguments go by position in SplashDto's declared order, countryId first and superAppName
        // last; swapping two same-typed ones, such as endDate and startDate, would still compile.
        return SplashDto(countryId, countryName, endDate, id, imageUrl, languageId, languageName, name, startDate,
            status, superAppId, superAppName,
        )
    }

    /**
     * Writes the elements in index order between beginStructure and endStructure, whatever order
     * they were read in.
     */
    override fun serialize(encoder: Encoder, value: SplashDto) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written if the format encodes defaults or the value is non-null; e.g. with
        // defaults off, SplashDto(id = 7, status = true) writes only id and status.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.countryId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.countryId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.countryName != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.countryName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.endDate != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.endDate)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.languageId != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.languageId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.languageName != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.languageName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.startDate != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.startDate)
        }
        // The same rule applies to status, so false is written and only null is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.status != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.status)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.superAppId != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, LongSerializer, value.superAppId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.superAppName != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.superAppName)
        }
        // Closes the object after all twelve checks, whether or not any element was written.
        composite.endStructure(descriptor)
    }
}
