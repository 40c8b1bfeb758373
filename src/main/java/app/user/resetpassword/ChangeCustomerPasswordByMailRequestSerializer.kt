/*
 * Converts ChangeCustomerPasswordByMailRequest to and from three string elements, all of which
 * accept null. deserialize gathers values and a presence mask and leaves the required-field check
 * to the request's mask constructor. serialize always writes passwordNew and rCode. It writes
 * activationCode only when it is non-null or when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object ChangeCustomerPasswordByMailRequestSerializer : GeneratedSerializer<ChangeCustomerPasswordByMailRequest> {
    override val descriptor: SerialDescriptor

    init {
        // activationCode is optional (true); passwordNew and rCode are required (false), and the
        // constructor enforces this through bits 0b010 and 0b100.
        val d = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.resetpassword.ChangeCustomerPasswordByMailRequest", this, 3)
        d.addElement("activationCode", true)
        d.addElement("passwordNew", false)
        d.addElement("rCode", false)
        descriptor = d
    }

    /**
     * One nullable string serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = StringSerializer.nullable
        val nullable1 = StringSerializer.nullable
        val nullable2 = StringSerializer.nullable
        return arrayOf(nullable, nullable1, nullable2)
    }

    override fun deserialize(decoder: Decoder): ChangeCustomerPasswordByMailRequest {
        val d = descriptor
        val c = decoder.beginStructure(d)
        var activation: String? = null
        var passwordNew: String? = null
        var r: String? = null
        var mask = 0
        walk@ while (true) {
            when (val i = c.decodeElementIndex(d)) {
                // DECODE_DONE ends the loop; any index outside 0..2 throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@walk
                0 -> {
                    activation = c.decodeNullableSerializableElement(d, 0, StringSerializer, activation) as String?
                    mask = mask or 0b001
                }
                1 -> {
                    passwordNew = c.decodeNullableSerializableElement(d, 1, StringSerializer, passwordNew) as String?
                    mask = mask or 0b010
                }
                2 -> {
                    r = c.decodeNullableSerializableElement(d, 2, StringSerializer, r) as String?
                    mask = mask or 0b100
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(d)
        // Example: passwordNew and rCode present with activationCode absent gives mask 0b110,
        // which passes. A key sent as explicit null still sets its bit. A missing rCode leaves
        // 0b010, and construction throws.
        return ChangeCustomerPasswordByMailRequest(mask, activation, passwordNew, r)
    }

    override fun serialize(encoder: Encoder, value: ChangeCustomerPasswordByMailRequest) {
        val d = descriptor
        val c = encoder.beginStructure(d)
        val activation = value.activationCode
        // So a null activationCode usually produces no key at all, and that decodes back to null.
        if (c.shouldEncodeElementDefault(d, 0) || activation != null) {
            c.encodeNullableSerializableElement(d, 0, StringSerializer, activation)
        }
        val passwordNew = value.passwordNew
        // Required elements are written even when null.
        c.encodeNullableSerializableElement(d, 1, StringSerializer, passwordNew)
        val r = value.rCode
        c.encodeNullableSerializableElement(d, 2, StringSerializer, r)
        c.endStructure(d)
    }
}
