/*
 * Converts ResetPasswordRecoveryRequest to and from six required string elements that each accept
 * null. deserialize loops over element indices until the decoder reports the end, keeping the last
 * value read for each index and building a bit mask of the indices that appeared. The request's
 * mask constructor then throws if any of the six is missing. serialize writes all six in index
 * order and skips none.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object ResetPasswordRecoveryRequestSerializer : GeneratedSerializer<ResetPasswordRecoveryRequest> {
    override val descriptor: SerialDescriptor

    init {
        // false marks each element required; indices 0..5 here must stay aligned with the mask
        // bits and the when branches in deserialize.
        val d = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.resetpassword.ResetPasswordRecoveryRequest", this, 6)
        d.addElement("rCode", false)
        d.addElement("genTime", false)
        d.addElement("passToken", false)
        d.addElement("captchaID", false)
        d.addElement("captchaOutput", false)
        d.addElement("lotNumber", false)
        descriptor = d
    }

    /**
     * One nullable string serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = StringSerializer.nullable
        val nullable1 = StringSerializer.nullable
        val nullable2 = StringSerializer.nullable
        val nullable3 = StringSerializer.nullable
        val nullable4 = StringSerializer.nullable
        val nullable5 = StringSerializer.nullable
        return arrayOf(nullable, nullable1, nullable2, nullable3, nullable4, nullable5)
    }

    override fun deserialize(decoder: Decoder): ResetPasswordRecoveryRequest {
        val d = descriptor
        val c = decoder.beginStructure(d)
        var mask = 0
        var r: String? = null
        var genTime: String? = null
        var pass: String? = null
        var capId: String? = null
        var capOut: String? = null
        var lot: String? = null
        // Loop flag, cleared only when the decoder reports the end of the structure.
        var i = true
        while (i) {
            // -1 is the value of CompositeDecoder.DECODE_DONE. Indices 0..5 each set their own
            // bit, and any other index throws UnknownFieldException.
            when (val idx = c.decodeElementIndex(d)) {
                -1 -> i = false
                0 -> {
                    r = c.decodeNullableSerializableElement(d, 0, StringSerializer, r) as String?
                    mask = mask or 0b000001
                }
                1 -> {
                    genTime = c.decodeNullableSerializableElement(d, 1, StringSerializer, genTime) as String?
                    mask = mask or 0b000010
                }
                2 -> {
                    pass = c.decodeNullableSerializableElement(d, 2, StringSerializer, pass) as String?
                    mask = mask or 0b000100
                }
                3 -> {
                    capId = c.decodeNullableSerializableElement(d, 3, StringSerializer, capId) as String?
                    mask = mask or 0b001000
                }
                4 -> {
                    capOut = c.decodeNullableSerializableElement(d, 4, StringSerializer, capOut) as String?
                    mask = mask or 0b010000
                }
                5 -> {
                    lot = c.decodeNullableSerializableElement(d, 5, StringSerializer, lot) as String?
                    mask = mask or 0b100000
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure pairs with the beginStructure call above and runs only after the loop has
        // seen DECODE_DONE.
        c.endStructure(d)
        // Example: every key except captchaOutput gives mask 0b101111, which is 47; 63 and 47 is
        // 47, not 63, so construction throws a missing-field exception.
        return ResetPasswordRecoveryRequest(mask, r, genTime, pass, capId, capOut, lot)
    }

    /**
     * Unlike the optional elements in the response serializers, nothing here is skipped for null;
     * each element is written, as an explicit null if needed.
     */
    override fun serialize(encoder: Encoder, value: ResetPasswordRecoveryRequest) {
        val d = descriptor
        val c = encoder.beginStructure(d)
        val rCode = value.rCode
        c.encodeNullableSerializableElement(d, 0, StringSerializer, rCode)
        val genTime = value.genTime
        c.encodeNullableSerializableElement(d, 1, StringSerializer, genTime)
        val passToken = value.passToken
        c.encodeNullableSerializableElement(d, 2, StringSerializer, passToken)
        val captchaID = value.captchaID
        c.encodeNullableSerializableElement(d, 3, StringSerializer, captchaID)
        val captchaOutput = value.captchaOutput
        c.encodeNullableSerializableElement(d, 4, StringSerializer, captchaOutput)
        val lotNumber = value.lotNumber
        c.encodeNullableSerializableElement(d, 5, StringSerializer, lotNumber)
        c.endStructure(d)
    }
}
