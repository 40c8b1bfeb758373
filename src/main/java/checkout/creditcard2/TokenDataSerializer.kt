/*
 * Converts TokenData, a card token record with sixteen optional nullable fields, to and from
 * kotlinx.serialization formats by hand. The descriptor maps each index from 0 to 15 to a
 * snake_case serial name; deserialize reads the indices the decoder reports into matching locals,
 * and serialize writes the non-null values back in index order. Index 10 is the only Boolean field
 * and all the others are Strings. PayuCreateOrderRequestSerializer uses this object for its nested
 * tokenData element, so any change to the indices here affects that request too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TokenDataSerializer : GeneratedSerializer<TokenData> {
    /**
     * A single String serializer instance is reused for the fifteen String entries. Position 10
     * holds the Boolean serializer because pass_luhn_validation is the only non-String element,
     * and the list must stay in the descriptor's index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tempStringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            Boolean.serializer().nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
            tempStringSerializer.nullable,
        )
    }

    /**
     * The structure is opened before the locals are set up; the loop then fills them, and
     * endStructure runs before construction. If a key is missing, its property is null in the
     * result.
     */
    override fun deserialize(decoder: Decoder): TokenData {

        val descriptor = this.descriptor
        var input = decoder.beginStructure(descriptor)

        var binNumber: String? = null;
        // One nullable local per element, all starting as null; the declaration order follows the
        // descriptor indices 1 to 10 and 11 to 15.
        var cardType: String? = null; var countryCode: String? = null; var created: String? = null; var encryptedCvv: String? = null; var expirationDate: String? = null; var holderName: String? = null; var issuer: String? = null; var last4Digits: String? = null; var level: String? = null; var passLuhnValidation: Boolean? = null;  var state: String? = null; var token: String? = null; var tokenType: String? = null; var type: String? = null; var vendor: String? = null;

        var run = true;
        while (run) {
            // The decoder reports indices in the order the keys appear in the input, so the
            // branches may run in any order and any number of times. Once DECODE_DONE ends the
            // loop, each local holds the value from that key's last read.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    run = false;
                }

                0 -> {
                    // Index 0 is bin_number. Each branch passes its local as the previous value
                    // and stores what the decoder returns, so the same pattern repeats for all
                    // sixteen indices.
                    binNumber = (input.decodeNullableSerializableElement(descriptor, 0,  String.serializer(), binNumber))
                }

                1 -> {
                    cardType = (input.decodeNullableSerializableElement(descriptor, 1,  String.serializer(), cardType))
                }
                2 -> {
                    countryCode = (input.decodeNullableSerializableElement(descriptor, 2,  String.serializer(), countryCode))
                }
                3 -> {
                    created = (input.decodeNullableSerializableElement(descriptor, 3,  String.serializer(), created))
                }
                4 -> {
                    encryptedCvv = (input.decodeNullableSerializableElement(descriptor, 4,  String.serializer(), encryptedCvv))
                }
                5 -> {
                    expirationDate = (input.decodeNullableSerializableElement(descriptor, 5,  String.serializer(), expirationDate))
                }
                6 -> {
                    holderName = (input.decodeNullableSerializableElement(descriptor, 6,  String.serializer(), holderName))
                }
                7 -> {
                    issuer = (input.decodeNullableSerializableElement(descriptor, 7,  String.serializer(), issuer))
                }
                8 -> {
                    last4Digits = (input.decodeNullableSerializableElement(descriptor, 8,  String.serializer(), last4Digits))
                }
                9 -> {
                    level = (input.decodeNullableSerializableElement(descriptor, 9,  String.serializer(), level))
                }
                10 -> {
                    // This is the only branch that uses Boolean.serializer(), matching position 10
                    // in childSerializers; if a String serializer were used here, it would not
                    // match the descriptor.
                    passLuhnValidation = (input.decodeNullableSerializableElement(descriptor, 10,  Boolean.serializer(), passLuhnValidation))
                }
                11 -> {
                    state = (input.decodeNullableSerializableElement(descriptor, 11,  String.serializer(), state))
                }
                12 -> {
                    token = (input.decodeNullableSerializableElement(descriptor, 12,  String.serializer(), token))
                }
                13 -> {
                    tokenType = (input.decodeNullableSerializableElement(descriptor, 13,  String.serializer(), tokenType))
                }
                14 -> {
                    type = (input.decodeNullableSerializableElement(descriptor, 14,  String.serializer(), type))
                }
                15 -> {
                    vendor = (input.decodeNullableSerializableElement(descriptor, 15,  String.serializer(), vendor))
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the token structure, so an enclosing decoder such as
        // PayuCreateOrderRequestSerializer can continue with the next key of the outer object.
        input.endStructure(descriptor)

        // The arguments are positional and in index order from 0 to 15. Reordering the descriptor
        // or the locals without changing this call would put values into the wrong properties.
        return TokenData(binNumber, cardType, countryCode, created, encryptedCvv, expirationDate, holderName, issuer, last4Digits,level, passLuhnValidation, state, token, tokenType, type, vendor)
    }

    /**
     * Every key is marked optional and uses snake_case, so bin_number fills binNumber and
     * last_4_digits fills last4Digits. Input with only token and token_type yields a TokenData
     * whose other fourteen values are null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.creditcard.TokenData", this, 16).apply {
            addElement("bin_number", true);
            addElement("card_type", true);
            addElement("country_code", true);
            addElement("created", true)
            addElement("encrypted_cvv", true);
            addElement("expiration_date", true);
            addElement("holder_name", true);
            addElement("issuer", true);
            addElement("last_4_digits", true)
            addElement("level", true);
            addElement("pass_luhn_validation", true);
            addElement("state", true);
            addElement("token", true);
            addElement("token_type", true);
            addElement("type", true)
            addElement("vendor", true);
        }

    /**
     * Each element is written only when the format asks for defaults or its value is not null. For
     * example, with defaults off and only token, type and last4Digits set, exactly three keys are
     * written, in index order: last_4_digits, token and type.
     */
    override fun serialize(encoder: Encoder, value: TokenData) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)

        // Null values are skipped unless the format asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.binNumber != null) { output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.binNumber) };
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.cardType != null) { output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.cardType) };
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.countryCode != null) { output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.countryCode) };
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.created != null) { output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.created) };
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.encryptedCvv != null) { output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.encryptedCvv) };
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.expirationDate != null) { output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.expirationDate) };
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.holderName != null) { output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.holderName) };
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.issuer != null) { output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.issuer) };
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.last4Digits != null) { output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.last4Digits) };
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.level != null) { output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.level) };
        // Index 10 is written with the Boolean serializer, matching the serializer used for that
        // index in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.passLuhnValidation != null) { output.encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.passLuhnValidation) };
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.state != null) { output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.state) };
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.token != null) { output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.token) };
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.tokenType != null) { output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.tokenType) };
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.type != null) { output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.type) };
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.vendor != null) { output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.vendor) };
        // Ends the token object so an enclosing encoder can go on to its next element.
        output.endStructure(descriptor)
    }
}
