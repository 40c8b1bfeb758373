/*
 * Converts ShipmentComponentDto to and from kotlinx.serialization formats as seven optional,
 * nullable Boolean elements, indexed 0 to 6 in the order of the addElement calls. childSerializers
 * returns a nullable Boolean serializer for each index. deserialize fills one local per index
 * until the format reports the end, and serialize walks the same indices. Each flag keeps its
 * three states across a round trip: true and false are always written, while null is dropped
 * unless the format asks for defaults and decodes back as null when absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShipmentComponentSerializer : GeneratedSerializer<ShipmentComponentDto> {
    /**
     * The element count 7 must equal the number of addElement calls below, and passing this lets
     * the descriptor read element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.orderdetail.ShipmentComponentDto",
        this,
        7
    ).apply {
        // Every element is optional, so an empty object decodes to a ShipmentComponentDto whose
        // seven flags are all null.
        addElement("isCancellable", true)
        addElement("isReturnable", true)
        addElement("isDownloadBillingActive", true)
        addElement("isReshippable", true)
        addElement("isWelteNixActive", true)
        addElement("isDortaVanCancellable", true)
        addElement("isReturnCancellable", true)
    }

    /**
     * Seven entries, one per descriptor index; adding a flag needs a new entry here, a new
     * addElement, a new decode branch and a new encode block, all at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ShipmentComponentDto {
        val composite = decoder.beginStructure(descriptor)
        // Bits follow the index: isCancellable is 0x1 and each next flag doubles it, up to
        // isReturnCancellable at 0x40, so decoding all seven gives 0x7F.
        var bitMask = 0
        var isCancellable: Boolean? = null
        var isReturnable: Boolean? = null
        var isDownloadBillingActive: Boolean? = null
        var isReshippable: Boolean? = null
        var isWelteNixActive: Boolean? = null
        var isDortaVanCancellable: Boolean? = null
        var isReturnCancellable: Boolean? = null
        // A nonzero value keeps the loop going, and only the end signal clears it.
        var decodeElementIndex = 1

        while (decodeElementIndex != 0) {
            // Elements arrive in input order, not index order, and each branch assigns only its
            // own local, so key order in the input does not matter; any index above 6 throws
            // UnknownFieldException rather than being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = 0

                0 -> {
                    isCancellable = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        BooleanSerializer,
                        isCancellable
                    )
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    isReturnable = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        BooleanSerializer,
                        isReturnable
                    )
                    bitMask = bitMask or 0x2
                }

                2 -> {
                    isDownloadBillingActive = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        BooleanSerializer,
                        isDownloadBillingActive
                    )
                    bitMask = bitMask or 0x4
                }

                3 -> {
                    isReshippable = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        BooleanSerializer,
                        isReshippable
                    )
                    bitMask = bitMask or 0x8
                }

                4 -> {
                    isWelteNixActive = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        BooleanSerializer,
                        isWelteNixActive
                    )
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    isDortaVanCancellable = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        BooleanSerializer,
                        isDortaVanCancellable
                    )
                    bitMask = bitMask or 0x20
                }

                6 -> {
                    isReturnCancellable = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        BooleanSerializer,
                        isReturnCancellable
                    )
                    bitMask = bitMask or 0x40
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Called after the loop so the format can finish the structure that beginStructure opened.
        composite.endStructure(descriptor)

        // Flags the input never mentioned keep their initial null.
        return ShipmentComponentDto(
            isCancellable = isCancellable,
            isReturnable = isReturnable,
            isDownloadBillingActive = isDownloadBillingActive,
            isReshippable = isReshippable,
            isWelteNixActive = isWelteNixActive,
            isDortaVanCancellable = isDortaVanCancellable,
            isReturnCancellable = isReturnCancellable
        )
    }

    /**
     * Copies all seven flags first, then writes each under its fixed index, so output order is
     * always 0 to 6 whatever the key order was at decode time.
     */
    override fun serialize(encoder: Encoder, value: ShipmentComponentDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        val isCancellable = value.isCancellable
        val isReturnable = value.isReturnable
        val isDownloadBillingActive = value.isDownloadBillingActive
        val isReshippable = value.isReshippable
        val isWelteNixActive = value.isWelteNixActive
        val isDortaVanCancellable = value.isDortaVanCancellable
        val isReturnCancellable = value.isReturnCancellable

        // isCancellable = false is written, since only null is treated as skippable; when defaults
        // are encoded, null is passed to the encoder too.
        if (output.shouldEncodeElementDefault(descriptor, 0) || isCancellable != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, isCancellable)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || isReturnable != null) {
            output.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, isReturnable)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || isDownloadBillingActive != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, isDownloadBillingActive)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || isReshippable != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isReshippable)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || isWelteNixActive != null) {
            output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, isWelteNixActive)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || isDortaVanCancellable != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, isDortaVanCancellable)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || isReturnCancellable != null) {
            output.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, isReturnCancellable)
        }

        output.endStructure(descriptor)
    }
}
