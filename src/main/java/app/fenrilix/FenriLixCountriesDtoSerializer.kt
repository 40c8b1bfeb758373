/*
 * Converts FenriLixCountriesDto to and from any kotlinx.serialization format by hand, one field at
 * a time. The descriptor lists nine optional elements. Their indices 0 to 8 tie together the
 * childSerializers array, the when branches in deserialize, the constructor arguments and the
 * encode calls in serialize, so all four must keep the same order. Decoding reads element indices
 * until the end marker and leaves absent fields null. Encoding skips null fields unless the format
 * asks for defaults. The file-level suppressions let the file reference library members that are
 * otherwise not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenrilix

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object FenriLixCountriesDtoSerializer : GeneratedSerializer<FenriLixCountriesDto> {
    /**
     * The third argument, 9, is the element count and must equal the number of addElement calls
     * below. The descriptor is handed this serializer so it can take element descriptors from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.fenrilix.FenriLixCountriesDto",
        FenriLixCountriesDtoSerializer,
        9
    ).apply {
        // isOptional = true lets each key be missing from the input. This matches the null default
        // of every constructor property, which deserialize relies on by starting each local at
        // null.
        addElement("phoneAreaCode", isOptional = true)
        addElement("formattedPhoneAreaCode", isOptional = true)
        addElement("phoneRegex", isOptional = true)
        addElement("patternFormat", isOptional = true)
        // phoneLength and countryId, at indices 4 and 5, are the only Long elements; all the
        // others are String.
        addElement("phoneLength", isOptional = true)
        addElement("countryId", isOptional = true)
        addElement("countryCode", isOptional = true)
        addElement("countryName", isOptional = true)
        addElement("ibanRegex", isOptional = true)
    }

    /**
     * There is one nullable serializer per element, in descriptor order, so slots 4 and 5 are Long
     * and the rest String. If this order drifted from deserialize and serialize, the descriptor
     * would report the wrong element kinds.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): FenriLixCountriesDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // This is a loop flag only. It stays 1 until decodeElementIndex returns -1, the decoder's
        // end-of-structure value.
        var i = 1
        // Every local starts at null, so a key absent from the input ends up with the same value
        // as the constructor default.
        var phoneAreaCode: String? = null
        var formattedPhoneAreaCode: String? = null
        var phoneRegex: String? = null
        var patternFormat: String? = null
        var phoneLength: Long? = null
        var countryId: Long? = null
        var countryCode: String? = null
        var countryName: String? = null
        var ibanRegex: String? = null
        while (i != 0) {
            // The decoder returns the descriptor index of the next key it meets, not a fixed
            // sequence, so keys may come in any order. For example, JSON input with only
            // countryName and phoneLength yields 7, then 4, then -1, and the other seven fields
            // stay null.
            val index = composite.decodeElementIndex(descriptor)
            // Any index outside -1 to 8 stops decoding with UnknownFieldException.
            when (index) {
                -1 -> i = 0
                0 -> {
                    // The current value is passed in as the previous value. A key that appears
                    // twice is decoded and assigned again, so the later value is the one kept.
                    phoneAreaCode =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(), phoneAreaCode
                        )
                }

                1 -> {
                    formattedPhoneAreaCode =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(), formattedPhoneAreaCode
                        )
                }

                2 -> {
                    phoneRegex =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(), phoneRegex
                        )
                }

                3 -> {
                    patternFormat =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            String.serializer(), patternFormat
                        )
                }

                4 -> {
                    // phoneLength is decoded with Long.serializer, so input the format cannot read
                    // as a Long makes the decoder throw instead of storing a value.
                    phoneLength =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            Long.serializer(), phoneLength
                        )
                }

                5 -> {
                    countryId =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            Long.serializer(), countryId
                        )
                }

                6 -> {
                    countryCode =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(), countryCode
                        )
                }

                7 -> {
                    countryName =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            String.serializer(), countryName
                        )
                }

                8 -> {
                    ibanRegex =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            String.serializer(), ibanRegex
                        )
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // This must run after the loop so the decoder can close the structure; the object is built
        // only once that succeeds.
        composite.endStructure(descriptor)
        // The arguments are positional, so their order must follow the constructor's parameter
        // order; matching local names is not enough.
        return FenriLixCountriesDto(
            phoneAreaCode,
            formattedPhoneAreaCode,
            phoneRegex,
            patternFormat,
            phoneLength,
            countryId,
            countryCode,
            countryName,
            ibanRegex
        )
    }

    /**
     * Reads all nine properties first, then writes each qualifying one at its descriptor index
     * inside a single beginStructure/endStructure pair.
     */
    override fun serialize(encoder: Encoder, value: FenriLixCountriesDto) {
        val phoneAreaCode = value.phoneAreaCode
        val formattedPhoneAreaCode = value.formattedPhoneAreaCode
        val phoneRegex = value.phoneRegex
        val patternFormat = value.patternFormat
        val phoneLength = value.phoneLength
        val countryId = value.countryId
        val countryCode = value.countryCode
        val countryName = value.countryName
        val ibanRegex = value.ibanRegex
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault asks the format whether default values should be written.
        // Because every default is null, a null field is written only when the format says yes,
        // while a non-null field is always written. For example, with countryId = 90 and
        // everything else null, a format that skips defaults outputs only countryId.
        if (composite.shouldEncodeElementDefault(
                descriptor,
                0
            ) || phoneAreaCode != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(), phoneAreaCode
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                1
            ) || formattedPhoneAreaCode != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(), formattedPhoneAreaCode
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                2
            ) || phoneRegex != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(), phoneRegex
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                3
            ) || patternFormat != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(), patternFormat
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                4
            ) || phoneLength != null
        )
            // Long elements go through Long.serializer, matching slots 4 and 5 of
            // childSerializers.
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                Long.serializer(), phoneLength
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                5
            ) || countryId != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                Long.serializer(), countryId
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                6
            ) || countryCode != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(), countryCode
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                7
            ) || countryName != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(), countryName
            )
        if (composite.shouldEncodeElementDefault(
                descriptor,
                8
            ) || ibanRegex != null
        )
            composite.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(), ibanRegex
            )
        // Closes the structure opened by beginStructure. It runs even when no element was written,
        // which produces an empty structure.
        composite.endStructure(descriptor)
    }
}
