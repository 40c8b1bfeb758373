/*
 * Maps ElsivaDto to and from a ten-element structure made of nine nullable strings and one
 * nullable Int at index 7. Most wire keys, set in init, carry an elsiva prefix that the Kotlin
 * properties drop: the key elsivaStylePageCombineBanner feeds stylePageCombineBanner, while
 * searchBannerRedirectUrl has the same name on both sides. Deserialize gathers whatever keys
 * arrive into ten locals that start as null and passes them positionally to the ElsivaDto
 * constructor. Serialize writes each property that is non-null or that the format wants at its
 * default. The descriptor, childSerializers, the decode branches and the encode steps all share
 * one index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ElsivaDtoSerializer :
    GeneratedSerializer<ElsivaDto> {
    override val descriptor: SerialDescriptor
    /**
     * Entry i gives the element descriptor for index i, and entry 7 is IntSerializer for
     * profileMaxCount, the only non-string element. Any reordering here must be mirrored in init
     * and in both methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    /**
     * Every local starts as null, so a key missing from the input reaches ElsivaDto as null; a key
     * given as an explicit null also yields null through the nullable decode.
     */
    override fun deserialize(decoder: Decoder): ElsivaDto {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: Int? = null
        var local8: String? = null
        var local9: String? = null
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // The decoder yields indexes in input order and -1 when done; any index above 9 raises
            // UnknownFieldException, and a key repeated in the input overwrites the local with the
            // later value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    local0 = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    local1 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }

                3 -> {
                    local3 = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    bitMask0 = bitMask0 or 0x8
                }

                4 -> {
                    local4 = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    local5 = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    local6 = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6)
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    // Index 7 is decoded with IntSerializer, so the value under
                    // elsivaProfileMaxCount is read as an Int rather than as a string like its
                    // neighbours.
                    local7 = composite.decodeNullableSerializableElement(descriptor, 7, IntSerializer, local7)
                    bitMask0 = bitMask0 or 0x80
                }

                8 -> {
                    local8 = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, local8)
                    bitMask0 = bitMask0 or 0x100
                }

                9 -> {
                    local9 = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, local9)
                    bitMask0 = bitMask0 or 0x200
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Values are passed positionally in index order, from the elsivaStylePageCombineBanner
        // value first to the searchBannerRedirectUrl value last; any reordering of the
        // constructor's parameters has to be mirrored here.
        return ElsivaDto(
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
        )
    }

    override fun serialize(encoder: Encoder, value: ElsivaDto) {
        val output = encoder.beginStructure(descriptor)
        // Each property is written only when it is non-null or when the format encodes defaults;
        // with all ten null and defaults off, the output is an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.stylePageCombineBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.stylePageCombineBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.combineListBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.combineListBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.stylePageHeaderBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.stylePageHeaderBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.questionnaireBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.questionnaireBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.stylePageProductsBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.stylePageProductsBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.productsListBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.productsListBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.questionnaireIcon != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.questionnaireIcon)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.profileMaxCount != null) {
            // profileMaxCount goes out through IntSerializer, matching the decode branch for index
            // 7.
            output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.profileMaxCount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.elsivaSearchBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.elsivaSearchBanner)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.searchBannerRedirectUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.searchBannerRedirectUrl)
        }
        output.endStructure(descriptor)
    }

    /**
     * All ten keys are optional, so partial input decodes without a missing-field error. The names
     * here, not the property names, are what appear on the wire, and the count 10 must equal the
     * number of elements added.
     */
    init {
        val kSerialClassDesc =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.config.data.model.ElsivaDto",
                this,
                10,
            )
        kSerialClassDesc.addElement("elsivaStylePageCombineBanner", true)
        kSerialClassDesc.addElement("elsivaCombineListBanner", true)
        kSerialClassDesc.addElement("elsivaStylePageHeaderBanner", true)
        kSerialClassDesc.addElement("elsivaQuestionnaireBanner", true)
        kSerialClassDesc.addElement("elsivaStylePageProductsBanner", true)
        kSerialClassDesc.addElement("elsivaProductsListBanner", true)
        kSerialClassDesc.addElement("elsivaQuestionnaireIcon", true)
        kSerialClassDesc.addElement("elsivaProfileMaxCount", true)
        kSerialClassDesc.addElement("elsivaSearchBanner", true)
        kSerialClassDesc.addElement("searchBannerRedirectUrl", true)
        descriptor = kSerialClassDesc
    }
}
