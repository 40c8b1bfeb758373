/*
 * Converts ValidationConfigDto, four nullable string elements, to and from a kotlinx.serialization
 * format through the library's internal generated-serializer API. deserialize opens the structure,
 * takes element indexes from the decoder until DECODE_DONE, keeps each decoded string in a local
 * and then builds the DTO in constructor order. serialize writes each element that is non-null, or
 * every element when the format asks for defaults, and then closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object ValidationConfigDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<ValidationConfigDto> {
    /**
     * Indexes 0 to 3 here must match the constructor order, the childSerializers array, the when
     * branches and the serialize blocks. Swapping two entries in one place alone would silently
     * exchange two strings, because all four share one type.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.ValidationConfigDto", this, 4).apply {
            addElement("passwordRegex", isOptional = true)
            addElement("phoneNumberPattern", isOptional = true)
            addElement("phoneRegex", isOptional = true)
            addElement("ibanPattern", isOptional = true)
        }

    /**
     * The element text is carried as is, with no check that it compiles as a regular expression.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ValidationConfigDto {
        val dec = decoder.beginStructure(descriptor)
        var fields = 0
        var passwordRegex: String? = null
        var phoneNumberPattern: String? = null
        var phoneRegex: String? = null
        var ibanPattern: String? = null

        var loop = true
        while (loop) {
            // Keys are handled in input order, and a key absent from the input leaves its local
            // null. For example, {"phoneRegex": "x"} yields ValidationConfigDto(null, null, "x",
            // null).
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    passwordRegex = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), passwordRegex)
                    fields = fields or 0b01
                }
                1 -> {
                    phoneNumberPattern = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), phoneNumberPattern)
                    fields = fields or 0b10
                }
                2 -> {
                    phoneRegex = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), phoneRegex)
                    fields = fields or 0b100
                }
                3 -> {
                    ibanPattern = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), ibanPattern)
                    fields = fields or 0b1000
                }
                // Any index other than 0 to 3 or DECODE_DONE throws UnknownFieldException.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return ValidationConfigDto(passwordRegex, phoneNumberPattern, phoneRegex, ibanPattern)
    }

    /**
     * With defaults off, ValidationConfigDto(passwordRegex = "a") writes only index 0. With
     * defaults on, all four are written, nulls included.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ValidationConfigDto) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.passwordRegex != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.passwordRegex)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.phoneNumberPattern != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.phoneNumberPattern)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.phoneRegex != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.phoneRegex)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.ibanPattern != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.ibanPattern)
        }
        enc.endStructure(descriptor)
    }
}
