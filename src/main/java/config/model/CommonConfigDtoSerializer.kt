/*
 * Converts CommonConfigDto to and from a kotlinx.serialization format through the library's
 * internal generated-serializer API. It maps eight elements, indexes 0 to 7, onto the constructor
 * parameters. Two of them, contactSupport and validationConfig, are nested structures handed to
 * their own serializers. deserialize opens the structure, takes element indexes from the decoder
 * until DECODE_DONE, stores each decoded value in a local, then closes the structure and builds
 * the DTO. serialize opens the structure, writes each element that is non-null or that the format
 * wants as a default, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CommonConfigDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<CommonConfigDto> {
    /**
     * The addElement calls, childSerializers, the when branches in deserialize and the if blocks
     * in serialize must all keep this index order. A mismatch would put a value into the wrong
     * property or hand it to the wrong serializer.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.CommonConfigDto", this, 8).apply {
            addElement("appIcon", isOptional = true)
            addElement("contactSupport", isOptional = true)
            addElement("homePageRefreshTimer", isOptional = true)
            addElement("languageCreationVersion", isOptional = true)
            addElement("lastForceUpdatedVersion", isOptional = true)
            addElement("validationConfig", isOptional = true)
            addElement("customerServicePhoneNumber", isOptional = true)
            addElement("customerServicePhoneNumberSecond", isOptional = true)
        }

    /**
     * The nested elements use the ContactSupportDto and ValidationConfigDto serializers wrapped as
     * nullable, matching the serializers that decode and encode use below.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        ContactSupportDtoSerializer.nullable,
        Int.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        ValidationConfigDtoSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Every local starts null, so each element absent from the input stays null in the result, and
     * the constructor defaults never take part.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CommonConfigDto {
        val dec = decoder.beginStructure(descriptor)
        var fields = 0
        var appIcon: String? = null
        var contactSupport: ContactSupportDto? = null
        var homePageRefreshTimer: Int? = null
        var languageCreationVersion: Long? = null
        var lastForceUpdatedVersion: String? = null
        var validationConfig: ValidationConfigDto? = null
        var customerServicePhoneNumber: String? = null
        var customerServicePhoneNumberSecond: String? = null

        var loop = true
        while (loop) {
            // Indexes follow the order of keys in the input, not index order, and DECODE_DONE
            // signals that no keys remain.
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    // The value decoded so far is passed as the previous value, which a format may
                    // use when a key repeats.
                    appIcon = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), appIcon)
                    fields = fields or 0b01
                }
                1 -> {
                    contactSupport = dec.decodeNullableSerializableElement(descriptor, 1, ContactSupportDtoSerializer, contactSupport)
                    fields = fields or 0b10
                }
                2 -> {
                    homePageRefreshTimer = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), homePageRefreshTimer)
                    fields = fields or 0b100
                }
                3 -> {
                    languageCreationVersion = dec.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), languageCreationVersion)
                    fields = fields or 0b1000
                }
                4 -> {
                    lastForceUpdatedVersion = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), lastForceUpdatedVersion)
                    fields = fields or 0b10000
                }
                5 -> {
                    validationConfig = dec.decodeNullableSerializableElement(descriptor, 5, ValidationConfigDtoSerializer, validationConfig)
                    fields = fields or 0b100000
                }
                6 -> {
                    customerServicePhoneNumber = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), customerServicePhoneNumber)
                    fields = fields or 0b1000000
                }
                7 -> {
                    customerServicePhoneNumberSecond = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), customerServicePhoneNumberSecond)
                    fields = fields or 0b10000000
                }
                // DECODE_DONE ends the loop. Any other index not listed throws
                // UnknownFieldException, which stops decoding of the whole object.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        // endStructure closes the structure that beginStructure opened, and the two calls must
        // pair up.
        dec.endStructure(descriptor)
        return CommonConfigDto(appIcon, contactSupport, homePageRefreshTimer, languageCreationVersion, lastForceUpdatedVersion, validationConfig, customerServicePhoneNumber, customerServicePhoneNumberSecond)
    }

    /**
     * Suppose defaults are off and the only non-null property is homePageRefreshTimer = 30. Then
     * only index 2 is written, and decoding that output gives back the same DTO.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CommonConfigDto) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.appIcon != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.appIcon)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.contactSupport != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, ContactSupportDtoSerializer, value.contactSupport)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.homePageRefreshTimer != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.homePageRefreshTimer)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.languageCreationVersion != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.languageCreationVersion)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.lastForceUpdatedVersion != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lastForceUpdatedVersion)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.validationConfig != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, ValidationConfigDtoSerializer, value.validationConfig)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.customerServicePhoneNumber != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.customerServicePhoneNumber)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.customerServicePhoneNumberSecond != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.customerServicePhoneNumberSecond)
        }
        enc.endStructure(descriptor)
    }
}
