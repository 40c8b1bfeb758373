/*
 * Converts BadgeDto to and from any kotlinx.serialization format by hand, using a descriptor with
 * three elements: two nullable strings and a nullable boolean. serialize and deserialize both
 * address fields by element index (0 discountedPrice, 1 discountedDescription, 2
 * showDiscountedPrice), so the addElement order, childSerializers and the index branches in both
 * methods must stay in step. Null fields are left out of the output unless the format asks for
 * defaults, and absent keys decode to null.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable

public object BadgeDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<BadgeDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.BadgeDto",
            this,
            3,
        )
            .apply {
                // The true flag marks each element optional, so input that lacks the key decodes
                // without a missing-field error.
                addElement("discountedPrice", true)
                addElement("discountedDescription", true)
                addElement("showDiscountedPrice", true)
            }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        with(kotlinx.serialization.internal.StringSerializer) {
            // Position i holds the serializer for element i, and the first two entries are the
            // nullable String serializer taken from the with receiver.
            arrayOf(
                this.nullable,
                this.nullable,
                kotlinx.serialization.internal.BooleanSerializer.nullable,
            )
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: BadgeDto) {
        val elemOutput = encoder.beginStructure(descriptor)
        // With Json's default encodeDefaults=false, BadgeDto(null, "10%", null) writes only
        // {"discountedDescription":"10%"}, because a null field is treated as its default and
        // skipped.
        if (elemOutput.shouldEncodeElementDefault(descriptor, 0) || value.discountedPrice != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.discountedPrice)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 1) || value.discountedDescription != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.discountedDescription)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 2) || value.showDiscountedPrice != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.BooleanSerializer, value.showDiscountedPrice)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BadgeDto {
        var local0: kotlin.String? = null
        var local1: kotlin.String? = null
        var local2: kotlin.Boolean? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                // Keys may arrive in any order. A repeated key overwrites the earlier value, and
                // the current value is passed in for formats that merge.
                0 -> local0 = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0).also { bitMask0 = bitMask0 or 0x1 }
                1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1).also { bitMask0 = bitMask0 or 0x2 }
                2 -> local2 = input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.BooleanSerializer, local2).also { bitMask0 = bitMask0 or 0x4 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Fields never seen stay null. The arguments are positional, so they must follow
        // BadgeDto's constructor order.
        return BadgeDto(local0, local1, local2)
    }
}
