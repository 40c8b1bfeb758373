/*
 * Converts ProductGroupGenderId to and from a structure of three optional Long elements: genderId,
 * productGroupGenderId and productGroupId, at indices 0, 1 and 2. Unlike the serializers for
 * BeltaTiaResult and PersonalFilter, it reads no companion serializer array, because every element
 * uses the built-in nullable Long serializer. Decoding gathers values in any key order into locals
 * and builds the object at the end. Encoding writes only non-null values unless defaults are
 * requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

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
object ProductGroupGenderIdSerializer : GeneratedSerializer<ProductGroupGenderId> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            /* serialName = */
            "com.lcw.feature.user.data.model.beltatia.ProductGroupGenderId",
            /* generatedSerializer = */
            ProductGroupGenderIdSerializer,
            /* elementsCount = */
            3
        ).also {
            // Element 1 shares its name with the type itself and with PersonalFilter's element 6,
            // but here it holds a plain nullable Long.
            it.addElement("genderId", true)
            it.addElement("productGroupGenderId", true)
            it.addElement("productGroupId", true)
        }

    /**
     * All three entries are the same kind of nullable Long serializer, but they still stand one
     * per element in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ProductGroupGenderId {
        val serialDesc = descriptor
        val output: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Long? = null
        var local1: Long? = null
        var local2: Long? = null
        var input: Int
        // Loops until -1 (DECODE_DONE). For input with only genderId set to 3, the locals end as
        // 3, null and null, and the result is ProductGroupGenderId(3, null, null).
        while ((output.decodeElementIndex(serialDesc).also { input = it }) != -1) {
            // Any index other than 0, 1 or 2 throws UnknownFieldException.
            when (input) {
                0 -> {
                    local0 = output.decodeNullableSerializableElement<Long>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 0,
                        /* deserializer = */ Long.serializer(),
                        /* oldValue = */ local0
                    )
                }

                1 -> {
                    local1 = output.decodeNullableSerializableElement<Long>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 1,
                        /* deserializer = */ Long.serializer(),
                        /* oldValue = */ local1
                    )
                }

                2 -> {
                    local2 = output.decodeNullableSerializableElement<Long>(
                        /* descriptor = */ serialDesc,
                        /* index = */ 2,
                        /* deserializer = */ Long.serializer(),
                        /* oldValue = */ local2
                    )
                }

                else -> throw UnknownFieldException(input)
            }
        }
        output.endStructure(serialDesc)
        // The positional call relies on the constructor taking these three values in descriptor
        // order.
        return ProductGroupGenderId(local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: ProductGroupGenderId) {
        val output = encoder.beginStructure(this.descriptor)
        // Each element is written only when it is non-null or defaults are requested. A value with
        // all three null therefore encodes as an empty structure under default settings.
        if (output.shouldEncodeElementDefault(descriptor, 0) || (value.genderId != null)) {
            output.encodeNullableSerializableElement(this.descriptor, 0, Long.serializer(), value.genderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || (value.productGroupGenderId != null)) {
            output.encodeNullableSerializableElement(this.descriptor, 1, Long.serializer(), value.productGroupGenderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || (value.productGroupId != null)) {
            output.encodeNullableSerializableElement(this.descriptor, 2, Long.serializer(), value.productGroupId)
        }
        output.endStructure(this.descriptor)
    }
}
