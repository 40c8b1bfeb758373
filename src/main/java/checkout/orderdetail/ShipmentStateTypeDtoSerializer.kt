/*
 * Converts ShipmentStateTypeDto to and from kotlinx.serialization formats using a four-element
 * descriptor: a color code, a nullable Boolean flag, an icon URL and a text. deserialize reads
 * elements in whatever order the decoder gives them and builds the DTO from the four values.
 * serialize writes each element only when it is non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for shipment state type fields (color, active flag, icon, text). */
object ShipmentStateTypeDtoSerializer : GeneratedSerializer<ShipmentStateTypeDto> {
    /**
     * Assigned once in init; its element order of 0 colorCode, 1 isActive, 2 iconUrl and 3 text is
     * the index scheme every method uses.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.orderdetail.ShipmentStateTypeDto",
            this,
            4
        )
        // Each element is flagged optional; the count 4 passed above must equal these four calls.
        serialDesc.addElement("colorCode", true)
        serialDesc.addElement("isActive", true)
        serialDesc.addElement("iconUrl", true)
        serialDesc.addElement("text", true)
        descriptor = serialDesc
    }

    // Child serializers for shipment state fields.
    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions must match descriptor indices; index 1 is the only Boolean, so swapping it
        // with a String entry would decode isActive with the wrong serializer.
        return arrayOf(
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    // Deserializes shipment state fields.
    override fun deserialize(decoder: Decoder): ShipmentStateTypeDto {
        // Each local starts null, so a key absent from the input reaches the constructor as null.
        val input = decoder.beginStructure(descriptor)

        var colorCode: String? = null
        var isActive: Boolean? = null
        var iconUrl: String? = null
        var text: String? = null

        // Bit i records element i; for example, input with isActive and text gives 2 or 8 = 0xA.
        var seenFields = 0
        var reading = true

        // The loop ends on DECODE_DONE; any other index outside 0 to 3 throws
        // UnknownFieldException.
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                /* 0 */
                0 -> {
                    colorCode =
                        input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, colorCode)
                    seenFields =
                        seenFields or 1
                }

                /* 1 */
                1 -> {
                    // BooleanSerializer is used here because isActive is Boolean?; a repeated key
                    // replaces the earlier value.
                    isActive =
                        input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, isActive)
                    seenFields =
                        seenFields or 2
                }

                /* 2 */
                2 -> {
                    iconUrl =
                        input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, iconUrl)
                    seenFields =
                        seenFields or 4
                }

                /* 3 */
                3 -> {
                    text = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        StringSerializer,
                        text
                    )
                    seenFields =
                        seenFields or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure only after the loop finishes; an exception from a decode call skips
        // it.
        input.endStructure(descriptor)

        // The fields follow descriptor order.
        return ShipmentStateTypeDto(
            colorCode,
            isActive,
            iconUrl,
            text
        )
    }

    // Writes optional shipment state fields.
    override fun serialize(encoder: Encoder, value: ShipmentStateTypeDto) {
        // Values are read into locals before the structure opens; encoding then proceeds from
        // index 0 to 3.
        val descriptor = descriptor
        val text = value.text
        val iconUrl = value.iconUrl
        val isActive = value.isActive
        val colorCode = value.colorCode

        val output = encoder.beginStructure(descriptor)

        // Written when it is non-null or when the format encodes defaults; with Json at its
        // default settings, a DTO whose only set field is text writes just text.
        if (output.shouldEncodeElementDefault(descriptor, 0) || colorCode != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, colorCode)
        }

        // isActive false is non-null, so it is always written; only null is skipped under the
        // default rule.
        if (output.shouldEncodeElementDefault(descriptor, 1) || isActive != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                BooleanSerializer,
                isActive
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || iconUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, iconUrl)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || text != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, text)
        }

        // Closes the structure after all four element checks.
        output.endStructure(descriptor)
    }
}
