/*
 * Reads and writes STRProductVariant as a six-element structure, using the same scheme as
 * ProductItemSerializer. A descriptor lists named elements that are required or optional. A decode
 * loop fills locals and a presence bit mask, and a constructor call then takes that mask.
 * serialize delegates to STRProductVariant.write$Self. ProductItemSerializer uses this object for
 * each entry of its variants list.
 */
package app.telvetec

import com.fentavio.peltedor.data.managers.product.STRProductVariant
import dx0.KSerializer
import dx0.UnknownFieldException
import hx0.BooleanSerializer
import hx0.EnumSerializer
import hx0.GeneratedSerializer
import hx0.IntSerializer
import hx0.PluginGeneratedSerialDescriptor
import hx0.StringSerializer
import fx0.SerialDescriptor
import gx0.CompositeDecoder
import gx0.Decoder
import gx0.Encoder
import kotlinx.serialization.builtins.nullable

@OptIn(ExperimentalStdlibApi::class)
object ProductVariantSerializer : GeneratedSerializer<STRProductVariant> {
    /**
     * order and isEnabled are the only optional elements. sourceType is required, so input lacking
     * it leaves bit 5 clear.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.managers.product.STRProductVariant", this, 6).apply {
            addElement("name", false)
            addElement("value", false)
            addElement("key", false)
            addElement("order", true)
            addElement("isEnabled", true)
            addElement("sourceType", false)
        }

    override fun serialize(encoder: Encoder, value: STRProductVariant) {
        val output = encoder.beginStructure(descriptor)
        STRProductVariant.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): STRProductVariant {
        val input = decoder.beginStructure(descriptor)
        var name: String? = null
        var value: String? = null
        var key: String? = null
        var order: Int? = null
        // A plain Boolean that defaults to false and is read with decodeBooleanElement, so it
        // never holds null.
        var isEnabled = false
        var sourceType: VariantSourceType? = null
        // Example: input with name, value, key and sourceType sets bits 0, 1, 2 and 5, so flags is
        // 1 + 2 + 4 + 32 = 39.
        var flags = 0
        var forceContinue = true
        while (forceContinue) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    forceContinue = false
                }
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    flags = flags or (1 shl 0)
                }
                1 -> {
                    value = input.decodeStringElement(descriptor, 1)
                    flags = flags or (1 shl 1)
                }
                2 -> {
                    key = input.decodeStringElement(descriptor, 2)
                    flags = flags or (1 shl 2)
                }
                3 -> {
                    order = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, order)
                    flags = flags or (1 shl 3)
                }
                4 -> {
                    isEnabled = input.decodeBooleanElement(descriptor, 4)
                    flags = flags or (1 shl 4)
                }
                5 -> {
                    // The value is matched against VariantSourceType.entries. The serial name
                    // given here must equal the one in childSerializers.
                    sourceType = input.decodeSerializableElement(descriptor, 5, EnumSerializer("com.fentavio.peltedor.data.managers.product.VariantSourceType", VariantSourceType.entries.toTypedArray()), sourceType)
                    flags = flags or (1 shl 5)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        @Suppress("DEPRECATION_ERROR", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val variant = STRProductVariant(
            flags,
            name,
            value,
            key,
            order,
            isEnabled,
            sourceType,
            null
        )
        return variant
    }

    /**
     * Nullable only at index 3, matching the single nullable decode. The enum serializer repeats
     * the one built in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer.nullable,
        BooleanSerializer,
        EnumSerializer("com.fentavio.peltedor.data.managers.product.VariantSourceType", VariantSourceType.entries.toTypedArray())
    )
}
