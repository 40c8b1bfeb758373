/*
 * Converts RefreshPelriRoRequest to and from its single key, shopperProfileHash, in the style of
 * plugin-generated code. Decoding loops over element indices until the format reports done,
 * records in a bitmask that the key was seen, and then builds the request. Encoding always writes
 * the key, null included. The descriptor, childSerializers and the index used when decoding and
 * encoding must agree. The file-level suppression lets it reach the kotlinx.serialization.internal
 * helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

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
import kotlinx.serialization.internal.throwMissingFieldException

object RefreshPelriRoRequestSerializer :
    GeneratedSerializer<RefreshPelriRoRequest> {
    /**
     * Declares shopperProfileHash as non-optional; the bitmask check after decoding is what
     * enforces it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.RefreshPelriRoRequest", this, 1).apply {
            addElement("shopperProfileHash", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): RefreshPelriRoRequest {
        val lDescriptor = descriptor
        var lBitMask = 0
        var lShopperProfileHash: String? = null

        decoder.beginStructure(lDescriptor).run {
            var lContinue = true
            while (lContinue) {
                // Index 0 is the only known element; any other index throws UnknownFieldException
                // instead of being skipped.
                when (val lIndex = decodeElementIndex(lDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> lContinue = false
                    0 -> {
                        lShopperProfileHash =
                            decodeNullableSerializableElement(lDescriptor, 0, String.serializer(), lShopperProfileHash)
                        // An explicit null value still sets the bit, so {"shopperProfileHash":
                        // null} passes the check below while {} does not.
                        lBitMask = 0x01
                    }
                    else -> throw UnknownFieldException(lIndex)
                }
            }

            endStructure(lDescriptor)

            // "shopperProfileHash" is required
            if (0x01 != lBitMask.and(0x01)) {
                // 1 is the mask of required elements, so bit 0 reports shopperProfileHash as the
                // missing key.
                throwMissingFieldException(lBitMask, 1, lDescriptor)
            }

            return RefreshPelriRoRequest(lShopperProfileHash)
        }
    }

    override fun serialize(encoder: Encoder, value: RefreshPelriRoRequest) {
        val localDescriptor = descriptor
        val serialOutput = encoder.beginStructure(localDescriptor)

        // Written unconditionally, so a null hash goes out as an explicit null rather than being
        // dropped.
        serialOutput.encodeNullableSerializableElement(
            localDescriptor,
            0,
            String.serializer(),
            value.shopperProfileHash
        )
        serialOutput.endStructure(localDescriptor)
    }
}
