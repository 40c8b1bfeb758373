/*
 * Converts ConfigResponse to and from kotlinx.serialization's structured encoders through an
 * eight-element descriptor: index 0 is the status inherited from BaseResponse and indexes 1 to 7
 * are the seven sections. Deserialize loops over the element indexes the decoder reports, decodes
 * each as nullable and records its presence as bit (1 shl index). It then passes the mask and the
 * values to ConfigResponse's mask constructor, which nulls every section whose bit is clear.
 * Serialize hands the status to BaseResponse.writeSelf, then writes each section that is non-null
 * or that the format wants at its default. The descriptor, childSerializers, decode branches and
 * encode steps all rely on the same index order, and the file-level suppression lets the code
 * compile references that Kotlin visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ConfigResponseSerializer :
    GeneratedSerializer<ConfigResponse> {
    /**
     * Assigned once in init; the object is a singleton, so every call shares this descriptor.
     */
    override val descriptor: SerialDescriptor
    /**
     * The descriptor built with this object reads its element descriptors from this array, so
     * entry i must describe element i: index 0 is the status, and 1 to 7 are the sections in the
     * order declared in ConfigResponse.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            AppUrlsDto.serializer().nullable,
            ApplicationHandlerDtoSerializer.nullable,
            CommonConfigDtoSerializer.nullable,
            InformationModeDto.serializer().nullable,
            MaintenanceModeModelDtoSerializer.nullable,
            SecurityConfigDtoSerializer.nullable,
            AppFeaturesDto.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ConfigResponse {
        var bitMask0 = 0
        var local0: ResponseStatus? = null
        var local1: AppUrlsDto? = null
        var local2: ApplicationHandlerDto? = null
        var local3: CommonConfigDto? = null
        var local4: InformationModeDto? = null
        var local5: MaintenanceModeModelDto? = null
        var local6: SecurityConfigDto? = null
        var local7: AppFeaturesDto? = null
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // The decoder reports element indexes in whatever order the input holds them and
            // returns -1 once the structure is exhausted; an index outside 0..7 raises
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    // The current local is passed as the previous value and the result overwrites
                    // it, so a key repeated in the input leaves the later value. Each branch also
                    // sets its presence bit; for example, input with only status and appUrls
                    // yields mask 0x3.
                    local0 = composite.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    local1 = composite.decodeNullableSerializableElement(descriptor, 1, AppUrlsDto.serializer(), local1)
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, ApplicationHandlerDtoSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }

                3 -> {
                    local3 = composite.decodeNullableSerializableElement(descriptor, 3, CommonConfigDtoSerializer, local3)
                    bitMask0 = bitMask0 or 0x8
                }

                4 -> {
                    local4 = composite.decodeNullableSerializableElement(descriptor, 4, InformationModeDto.serializer(), local4)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    local5 =
                        composite.decodeNullableSerializableElement(descriptor, 5, MaintenanceModeModelDtoSerializer, local5)
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    local6 = composite.decodeNullableSerializableElement(descriptor, 6, SecurityConfigDtoSerializer, local6)
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    local7 = composite.decodeNullableSerializableElement(descriptor, 7, AppFeaturesDto.serializer(), local7)
                    bitMask0 = bitMask0 or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the beginStructure call above and runs before the object is built;
        // the mask constructor then turns every unset bit into null.
        composite.endStructure(descriptor)
        return ConfigResponse(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
        )
    }

    override fun serialize(encoder: Encoder, value: ConfigResponse) {
        val output = encoder.beginStructure(descriptor)
        // The inherited status field (index 0) is written by the base class.
        BaseResponse.writeSelf(value, output, descriptor)
        // A null section is skipped unless the format asks to encode defaults (for kotlinx Json,
        // encodeDefaults), in which case it is written as an explicit null; a non-null section is
        // always written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.appUrls != null) {
            output.encodeNullableSerializableElement(descriptor, 1, AppUrlsDto.serializer(), value.appUrls)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.applicationHandler != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ApplicationHandlerDtoSerializer, value.applicationHandler)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.commonConfig != null) {
            output.encodeNullableSerializableElement(descriptor, 3, CommonConfigDtoSerializer, value.commonConfig)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.informationMode != null) {
            output.encodeNullableSerializableElement(descriptor, 4, InformationModeDto.serializer(), value.informationMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.maintenanceModeModel != null) {
            output.encodeNullableSerializableElement(descriptor, 5, MaintenanceModeModelDtoSerializer, value.maintenanceModeModel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.securityConfig != null) {
            output.encodeNullableSerializableElement(descriptor, 6, SecurityConfigDtoSerializer, value.securityConfig)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.appFeatures != null) {
            output.encodeNullableSerializableElement(descriptor, 7, AppFeaturesDto.serializer(), value.appFeatures)
        }
        output.endStructure(descriptor)
    }

    init {
        val kSerialClassDesc =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.config.data.model.ConfigResponse",
                this,
                8,
            )
        kSerialClassDesc.addElement("status", true)
        kSerialClassDesc.addElement("appUrls", true)
        kSerialClassDesc.addElement("applicationHandler", true)
        kSerialClassDesc.addElement("commonConfig", true)
        kSerialClassDesc.addElement("informationMode", true)
        kSerialClassDesc.addElement("MaintenanceModeModel", true)
        kSerialClassDesc.addElement("securityConfig", true)
        kSerialClassDesc.addElement("appFeatures", true)
        descriptor = kSerialClassDesc
    }
}
