/*
 * Converts BreadCrump to and from any kotlinx.serialization format, one field at a time. The
 * descriptor names four optional elements in a fixed order. childSerializers, deserialize and
 * serialize all use the same indices 0 to 3 for level1 to level4, so reordering one without the
 * others mixes up fields. Decoding starts from all-null values and fills in whatever elements the
 * input contains, while encoding skips null levels unless the format asks for defaults. The
 * file-level suppression lets the code reference declarations that Kotlin would otherwise report
 * as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object BreadCrumpSerializer: GeneratedSerializer<BreadCrump> {

    /**
     * Marking every element optional (the true flag) lets a decoder accept input where any level
     * is absent, and that level then keeps its null default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.BreadCrump", this, 4).apply {
            addElement("level1", true)
            addElement("level2", true)
            addElement("level3", true)
            addElement("level4", true)
        }

    /**
     * Element serializers follow descriptor order, and each is wrapped as nullable because every
     * level may hold an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = String.serializer()
        return arrayOf(
            nullable.nullable,
            nullable.nullable,
            nullable.nullable,
            nullable.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BreadCrump {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj0: String? = null
        var obj1: String? = null
        var obj2: String? = null
        var obj3: String? = null
        var readingEntries = true
        var index = 0
        // Elements may arrive in any order or not at all, and decodeElementIndex keeps reporting
        // the next index until it returns DECODE_DONE. Any other index reaches the else branch and
        // raises UnknownFieldException carrying that index.
        while (readingEntries) {
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> readingEntries = false
                0 -> {
                    // The current value is passed in as the previous value, so if the input
                    // repeats this element, the String serializer's later result replaces the
                    // earlier one.
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), obj0)
                }
                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), obj1)
                }
                2 -> {
                    obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), obj2)
                }
                3 -> {
                    obj3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), obj3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the format can finish the object, for example by
        // consuming its closing token.
        compositeDecoder.endStructure(descriptor)
        return BreadCrump(
            level1 = obj0,
            level2 = obj1,
            level3 = obj2,
            level4 = obj3,
        )
    }

    override fun serialize(encoder: Encoder, value: BreadCrump) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val obj = value.level1
        val obj2 = value.level2
        val obj3 = value.level3
        val obj4 = value.level4
        // Each level is written only when it is non-null or when the format's
        // shouldEncodeElementDefault asks for defaults. With JSON's default settings,
        // BreadCrump(level1 = "A") yields just {"level1":"A"}.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), obj)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj2 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj2)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj3 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj3)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || obj4 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj4)
        compositeEncoder.endStructure(descriptor)
    }
}
