/*
 * Turns a RegisterRequest into a structure of eleven optional, nullable elements and back. The
 * descriptor fixes each element's key and index. childSerializers, the when branches of
 * deserialize, the indices in serialize and the constructor call all follow that same order, so
 * adding or moving a field means changing every one of them together. Decoding gathers keys in any
 * order into locals and builds the request once the input ends. Encoding writes fields in index
 * order and leaves out null ones unless the format asks for defaults. The file-level suppression
 * silences visibility errors for the library internals imported here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.register2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException

/**
 * Has no state of its own. The Serializable annotation on RegisterRequest names this object, so it
 * is the serializer found for that type.
 */
internal object RegisterRequestSerializer: GeneratedSerializer<RegisterRequest> {
    /**
     * Element order defines the indices 0 to 10 used below. isOptional lets any key be missing
     * from the input, and a missing key leaves its property null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.user.data.model.register.RegisterRequest") {
        element("email", String.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("password", String.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        // The key is phoneAreaCode while the property is areaCode; both methods link them through
        // index 2.
        element("phoneAreaCode", String.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("phoneNumber", String.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("activationCode", String.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        // The key is spelled alertMeWithEMail, with a capital M, so input must use that spelling
        // to reach index 5 and the alertMeWithEmail property.
        element("alertMeWithEMail", Boolean.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("alertMeWithSms", Boolean.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("alertMeWithCall", Boolean.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("contract", Boolean.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("languageId", Long.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
        element("isIlluminatingTextShowed", Boolean.serializer().nullable.descriptor, annotations = listOf(), isOptional = true)
    }

    /**
     * Lists the same eleven nullable serializers in descriptor order; entry i here must match
     * element i of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Long.serializer().nullable, Boolean.serializer().nullable)
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, then builds the request from whatever
     * it saw. Keys may arrive in any order, and absent ones leave their local at null.
     */
    override fun deserialize(decoder: Decoder): RegisterRequest {
        var index: Int
        var isInputDone = false
        val dec = decoder.beginStructure(descriptor)
        var email: String? = null
        var password: String? = null
        var phoneAreaCode: String? = null
        var phoneNumber: String? = null
        var activationCode: String? = null
        var alertMeWithEmail: Boolean? = null
        var alertMeWithSms: Boolean? = null
        var alertMeWithCall: Boolean? = null
        var contract: Boolean? = null
        var languageId: Long? = null
        var isIlluminatingTextShowed: Boolean? = null
        while (!isInputDone) {
            // Returns the index of the next key present in the input, or DECODE_DONE once the
            // structure has no more.
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    isInputDone = true
                }
                0 -> {
                    // The current local is passed as the previous value and then overwritten by
                    // the result, so if a key occurs twice the later decode is what remains.
                    email = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, email)
                }
                1 -> {
                    password = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, password)
                }
                2 -> {
                    phoneAreaCode = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, phoneAreaCode)
                }
                3 -> {
                    phoneNumber = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, phoneNumber)
                }
                4 -> {
                    activationCode = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, activationCode)
                }
                5 -> {
                    alertMeWithEmail = dec.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, alertMeWithEmail)
                }
                6 -> {
                    alertMeWithSms = dec.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer().nullable, alertMeWithSms)
                }
                7 -> {
                    alertMeWithCall = dec.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer().nullable, alertMeWithCall)
                }
                8 -> {
                    contract = dec.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer().nullable, contract)
                }
                9 -> {
                    languageId = dec.decodeNullableSerializableElement(descriptor, 9, Long.serializer().nullable, languageId)
                }
                10 -> {
                    isIlluminatingTextShowed = dec.decodeNullableSerializableElement(descriptor, 10, Boolean.serializer().nullable, isIlluminatingTextShowed)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has consumed every element.
        dec.endStructure(descriptor)
        return RegisterRequest(email, password, phoneAreaCode, phoneNumber, activationCode, alertMeWithEmail, alertMeWithSms, alertMeWithCall, contract, languageId, isIlluminatingTextShowed)
    }

    /**
     * Writes each property under its descriptor index, in order 0 to 10, between beginStructure
     * and endStructure.
     */
    override fun serialize(encoder: Encoder, value: RegisterRequest) {
        val enc = encoder.beginStructure(descriptor)
        // A property is written when it is non-null or when the format asks for default values.
        // With defaults off, a request holding only email and password yields just those two keys,
        // and null properties are left out instead of being written as null.
        if ((enc.shouldEncodeElementDefault(descriptor, 0)) || value.email != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.email)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 1)) || value.password != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.password)
        }
        // areaCode is written under index 2, whose key is phoneAreaCode.
        if ((enc.shouldEncodeElementDefault(descriptor, 2)) || value.areaCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.areaCode)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 3)) || value.phoneNumber != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.phoneNumber)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 4)) || value.activationCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.activationCode)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 5)) || value.alertMeWithEmail != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, value.alertMeWithEmail)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 6)) || value.alertMeWithSms != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer().nullable, value.alertMeWithSms)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 7)) || value.alertMeWithCall != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer().nullable, value.alertMeWithCall)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 8)) || value.contract != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer().nullable, value.contract)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 9)) || value.languageId != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, Long.serializer().nullable, value.languageId)
        }
        if ((enc.shouldEncodeElementDefault(descriptor, 10)) || value.isIlluminatingTextShowed != null) {
            enc.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer().nullable, value.isIlluminatingTextShowed)
        }
        enc.endStructure(descriptor)
    }
}
