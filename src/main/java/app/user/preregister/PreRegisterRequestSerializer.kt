/*
 * Serializes PreRegisterRequest, a 13-element structure in the plugin-generated shape. deserialize
 * loops over decodeElementIndex, stores each decoded value in a local and sets bit n of a mask for
 * element index n. It then passes the mask as seen to PreRegisterRequest's constructor together
 * with all the values. serialize always writes languageId, and writes each other element only when
 * it is not at its skip value or when the format asks for defaults. The index of each element must
 * agree across the descriptor, childSerializers, the decode branches and the encode calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.preregister

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PreRegisterRequestSerializer : GeneratedSerializer<PreRegisterRequest> {


    /**
     * languageId, at index 1, is the only element added with optional set to false; the other
     * twelve are marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.preregister.PreRegisterRequest", this, 13)
            .apply {
                addElement("email", true)
                addElement("languageId", false)
                addElement("phoneAreaCode", true)
                addElement("phoneNumber", true)
                addElement("password", true)
                addElement("contract", true)
                addElement("alertMeWithEMail", true)
                addElement("alertMeWithSms", true)
                addElement("alertMeWithCall", true)
                addElement("name", true)
                addElement("lastName", true)
                addElement("birthDate", true)
                addElement("isIlluminatingTextShowed", true)
            }

    /**
     * There is one serializer per index: 1 is a non-null Long, 5 to 8 and 12 are nullable
     * Booleans, and 0, 2 to 4 and 9 to 11 are nullable Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val nullableStringSerializer = stringSerializer.nullable

        val booleanSerializer = BooleanSerializer

        val nullableBooleanSerializer = booleanSerializer.nullable
        return arrayOf(
            nullableStringSerializer, LongSerializer, nullableStringSerializer, nullableStringSerializer, nullableStringSerializer,
            nullableBooleanSerializer, nullableBooleanSerializer, nullableBooleanSerializer, nullableBooleanSerializer, nullableStringSerializer,
            nullableStringSerializer, nullableStringSerializer, nullableBooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): PreRegisterRequest = decoder.decodeStructure(descriptor) {
        // Bit n of this mask is set once element n is read. For example, input with only email and
        // languageId gives 0b11, which is 3.
        var localDecodeSequentiallyPropertiesBitMask = 0
        var localDecodeSequentiallyPropertiesResultEmail: String? = null
        // languageId is a primitive Long, so it starts at 0 instead of null. If its key never
        // arrives it stays 0 and bit 1 stays clear.
        var localDecodeSequentiallyPropertiesResultLanguageId: Long = 0
        var localDecodeSequentiallyPropertiesResultAreaCode: String? = null
        var localDecodeSequentiallyPropertiesResultPhoneNumber: String? = null
        var localDecodeSequentiallyPropertiesResultPassword: String? = null
        var localDecodeSequentiallyPropertiesResultContract: Boolean? = null
        var localDecodeSequentiallyPropertiesResultAlertMeWithEmail: Boolean? = null
        var localDecodeSequentiallyPropertiesResultAlertMeWithSms: Boolean? = null
        var localDecodeSequentiallyPropertiesResultAlertMeWithCall: Boolean? = null
        var localDecodeSequentiallyPropertiesResultName: String? = null
        var localDecodeSequentiallyPropertiesResultLastName: String? = null
        var localDecodeSequentiallyPropertiesResultBirthDate: String? = null
        var localDecodeSequentiallyPropertiesResultIsIlluminatingTextShowed: Boolean? = null
        // This becomes false only through DECODE_DONE; every other path either stores a value or
        // throws.
        var shouldContinue = true

        while (shouldContinue) {
            // Elements arrive in input order, not index order. DECODE_DONE ends the loop, and any
            // index outside 0 to 12 throws UnknownFieldException.
            when (val elementIndex = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false

                0 -> {
                    // Each nullable branch passes the current local as previousValue, so a
                    // repeated key replaces the earlier value and sets the same bit again.
                    localDecodeSequentiallyPropertiesResultEmail =
                        decodeNullableSerializableElement(descriptor, 0, StringSerializer, localDecodeSequentiallyPropertiesResultEmail)
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b1
                }

                1 -> {
                    // This is read with decodeLongElement, the only element not decoded through a
                    // nullable serializer.
                    localDecodeSequentiallyPropertiesResultLanguageId =
                        decodeLongElement(descriptor, 1)
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b10
                }

                2 -> {
                    // The element named phoneAreaCode maps to the areaCode constructor argument;
                    // the serial name, not the property name, is the key used in the data.
                    localDecodeSequentiallyPropertiesResultAreaCode =
                        decodeNullableSerializableElement(
                            descriptor,
                            2,
                            StringSerializer,
                            localDecodeSequentiallyPropertiesResultAreaCode
                        )
                    // 0b100 is 1 shl 2, the bit for index 2.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b100
                }

                3 -> {
                    // Stored as given; areaCode and phoneNumber are kept as separate strings and
                    // are not joined here.
                    localDecodeSequentiallyPropertiesResultPhoneNumber =
                        decodeNullableSerializableElement(
                            descriptor,
                            3,
                            StringSerializer,
                            localDecodeSequentiallyPropertiesResultPhoneNumber
                        )
                    // 0b1000 is 8, bit 3. Each later branch shifts the single bit one place
                    // further left.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b1000
                }

                4 -> {
                    // Bit 4 is 0b10000, which is 16.
                    localDecodeSequentiallyPropertiesResultPassword =
                        decodeNullableSerializableElement(descriptor, 4, StringSerializer, localDecodeSequentiallyPropertiesResultPassword)
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b10000
                }

                5 -> {
                    // Indices 5 to 8 are nullable Booleans, so null, true and false each set the
                    // bit; only an absent key leaves it clear.
                    localDecodeSequentiallyPropertiesResultContract =
                        decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, localDecodeSequentiallyPropertiesResultContract)
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b100000
                }

                6 -> {
                    // The descriptor's spelling, alertMeWithEMail with a capital M, is the key
                    // looked up in the data for alertMeWithEmail.
                    localDecodeSequentiallyPropertiesResultAlertMeWithEmail =
                        decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, localDecodeSequentiallyPropertiesResultAlertMeWithEmail)
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b1000000
                }

                7 -> {
                    localDecodeSequentiallyPropertiesResultAlertMeWithSms =
                        decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, localDecodeSequentiallyPropertiesResultAlertMeWithSms)
                    // Index 7 sets 0b10000000, which is 128.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b10000000
                }

                8 -> {
                    localDecodeSequentiallyPropertiesResultAlertMeWithCall =
                        decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, localDecodeSequentiallyPropertiesResultAlertMeWithCall)
                    // Index 8 sets 0b100000000, which is 256.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b100000000
                }

                9 -> {
                    // Indices 9 to 11 are nullable Strings, and their values pass through
                    // unchanged, with no trimming or format check here.
                    localDecodeSequentiallyPropertiesResultName =
                        decodeNullableSerializableElement(descriptor, 9, StringSerializer, localDecodeSequentiallyPropertiesResultName)
                    // Index 9 sets 0b1000000000, which is 512, or 1 shl 9.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b1000000000
                }

                10 -> {
                    localDecodeSequentiallyPropertiesResultLastName =
                        decodeNullableSerializableElement(
                            descriptor,
                            10,
                            StringSerializer,
                            localDecodeSequentiallyPropertiesResultLastName
                        )
                    // Index 10 sets 1024, and index 11 below sets 2048.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b10000000000
                }

                11 -> {
                    // birthDate is kept as the raw String from the data; this serializer does no
                    // date parsing.
                    localDecodeSequentiallyPropertiesResultBirthDate =
                        decodeNullableSerializableElement(
                            descriptor,
                            11,
                            StringSerializer,
                            localDecodeSequentiallyPropertiesResultBirthDate
                        )
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b100000000000
                }

                12 -> {
                    // isIlluminatingTextShowed is decoded as a nullable Boolean, even though
                    // serialize treats false as its skip value.
                    localDecodeSequentiallyPropertiesResultIsIlluminatingTextShowed =
                        decodeNullableSerializableElement(
                            descriptor,
                            12,
                            BooleanSerializer,
                            localDecodeSequentiallyPropertiesResultIsIlluminatingTextShowed
                        )
                    // Index 12 sets 0b1000000000000, which is 4096, so a fully populated input
                    // yields 0b1111111111111, which is 8191.
                    localDecodeSequentiallyPropertiesBitMask =
                        localDecodeSequentiallyPropertiesBitMask or 0b1000000000000
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // All values and the mask go to PreRegisterRequest's seen constructor, and the areaCode
        // argument receives the phoneAreaCode element.
        return@decodeStructure PreRegisterRequest(
            seen = localDecodeSequentiallyPropertiesBitMask,
            email = localDecodeSequentiallyPropertiesResultEmail,
            languageId = localDecodeSequentiallyPropertiesResultLanguageId,
            areaCode = localDecodeSequentiallyPropertiesResultAreaCode,
            phoneNumber = localDecodeSequentiallyPropertiesResultPhoneNumber,
            password = localDecodeSequentiallyPropertiesResultPassword,
            contract = localDecodeSequentiallyPropertiesResultContract,
            alertMeWithEmail = localDecodeSequentiallyPropertiesResultAlertMeWithEmail,
            alertMeWithSms = localDecodeSequentiallyPropertiesResultAlertMeWithSms,
            alertMeWithCall = localDecodeSequentiallyPropertiesResultAlertMeWithCall,
            name = localDecodeSequentiallyPropertiesResultName,
            lastName = localDecodeSequentiallyPropertiesResultLastName,
            birthDate = localDecodeSequentiallyPropertiesResultBirthDate,
            isIlluminatingTextShowed = localDecodeSequentiallyPropertiesResultIsIlluminatingTextShowed,
        )
    }

    /**
     * Elements 0 and 2 to 12 are written only when shouldEncodeElementDefault is true or the value
     * differs from its skip value. So, with defaults not encoded, a request whose other fields are
     * null and whose isIlluminatingTextShowed is false writes languageId alone.
     */
    override fun serialize(encoder: Encoder, value: PreRegisterRequest): Unit =
        encoder.encodeStructure(PreRegisterRequestSerializer.descriptor) {
            // email is skipped when null unless the format encodes defaults; in that case a null
            // email is still written through the nullable path.
            if (shouldEncodeElementDefault(descriptor, 0) || value.email != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 0,
                    serializer = StringSerializer,
                    value = value.email,
                )
            }
            // languageId, the one required element, is always written, 0 included.
            encodeLongElement(descriptor = PreRegisterRequestSerializer.descriptor, index = 1, value = value.languageId)
            if (shouldEncodeElementDefault(descriptor, 2) || value.areaCode != null) {
                // areaCode is written at index 2, so it appears in the output under the
                // phoneAreaCode key.
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 2,
                    serializer = StringSerializer,
                    value = value.areaCode,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.phoneNumber != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 3,
                    serializer = StringSerializer,
                    value = value.phoneNumber,
                )
            }
            // password follows the same rule, so a null password is left out of the output unless
            // defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 4) || value.password != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 4,
                    serializer = StringSerializer,
                    value = value.password,
                )
            }
            // For the Booleans at indices 5 to 8 only null is skipped; false is a real value and
            // is always written.
            if (shouldEncodeElementDefault(descriptor, 5) || value.contract != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 5,
                    serializer = BooleanSerializer,
                    value = value.contract,
                )
            }
            // The key written here is alertMeWithEMail, as spelled in the descriptor.
            if (shouldEncodeElementDefault(descriptor, 6) || value.alertMeWithEmail != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 6,
                    serializer = BooleanSerializer,
                    value = value.alertMeWithEmail,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.alertMeWithSms != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 7,
                    serializer = BooleanSerializer,
                    value = value.alertMeWithSms,
                )
            }
            // alertMeWithCall, at index 8, is written under the same rule as the email and SMS
            // alerts.
            if (shouldEncodeElementDefault(descriptor, 8) || value.alertMeWithCall != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 8,
                    serializer = BooleanSerializer,
                    value = value.alertMeWithCall,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.name != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 9,
                    serializer = StringSerializer,
                    value = value.name,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.lastName != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 10,
                    serializer = StringSerializer,
                    value = value.lastName,
                )
            }
            // name, lastName and birthDate, at indices 9 to 11, follow the same null-skip rule as
            // the other Strings.
            if (shouldEncodeElementDefault(descriptor, 11) || value.birthDate != null) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 11,
                    serializer = StringSerializer,
                    value = value.birthDate,
                )
            }
            // Unlike the other elements, this test compares with false, not null. True and null
            // are written, and false is left out unless the format encodes defaults; on decode, an
            // absent key leaves bit 12 clear.
            if (shouldEncodeElementDefault(descriptor, 12) || value.isIlluminatingTextShowed != false) {
                encodeNullableSerializableElement(
                    descriptor = PreRegisterRequestSerializer.descriptor,
                    index = 12,
                    serializer = BooleanSerializer,
                    value = value.isIlluminatingTextShowed,
                )
            }
        }
}
