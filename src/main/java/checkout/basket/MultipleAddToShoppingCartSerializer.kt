/*
 * Reads and writes MultipleAddToShoppingCart as a structure of two optional elements, returnCode
 * and shoppingCartId. Decoding loops over the keys the input supplies and builds the object from
 * whatever was read. Encoding drops any null field unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MultipleAddToShoppingCartSerializer : GeneratedSerializer<MultipleAddToShoppingCart> {
    /**
     * Both elements are optional, so responses lacking either key still decode; index 0 is
     * returnCode and index 1 is shoppingCartId in every method below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.MultipleAddToShoppingCart", this, 2).apply {
            addElement("returnCode", true)
            addElement("shoppingCartId", true)
        }
    /**
     * Order matches the descriptor: a nullable Int for returnCode, then a nullable Long for
     * shoppingCartId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, Long.serializer().nullable)
    override fun deserialize(decoder: Decoder): MultipleAddToShoppingCart {
        val serialDesc = descriptor
        val string = decoder.beginStructure(serialDesc)
        // Bit 1 marks returnCode and bit 2 marks shoppingCartId. A body with both keys gives 3,
        // and an empty object gives 0, so both fields stay null.
        var seenMask = 0
        var localValue0: Int? = null
        var localValue1: Long? = null
        var nextIndex = true
        while (nextIndex) {
            // -1 means no more elements; any index other than 0 or 1 raises UnknownFieldException.
            val index = string.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> nextIndex = false
                0 -> {
                    localValue0 = string.decodeNullableSerializableElement(serialDesc, 0, Int.serializer(), localValue0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // A repeated shoppingCartId key overwrites the earlier value.
                    localValue1 = string.decodeNullableSerializableElement(serialDesc, 1, Long.serializer(), localValue1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        string.endStructure(serialDesc)
        // Fields that were not read are passed as null.
        return MultipleAddToShoppingCart(localValue0, localValue1)
    }
    /**
     * Each field is written only if it is non-null or the format asks for defaults. An object with
     * both fields null therefore encodes as an empty structure.
     */
    override fun serialize(encoder: Encoder, value: MultipleAddToShoppingCart) {
        val serialDesc = descriptor
        val dataToSave0 = value.returnCode
        val dataToSave1 = value.shoppingCartId
        val output = encoder.beginStructure(serialDesc)
        when {
            output.shouldEncodeElementDefault(serialDesc, 0) || dataToSave0 != null ->
                output.encodeNullableSerializableElement(serialDesc, 0, Int.serializer(), dataToSave0)
        }
        when {
            output.shouldEncodeElementDefault(serialDesc, 1) || dataToSave1 != null ->
                output.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), dataToSave1)
        }
        // Closes the structure that beginStructure opened above.
        output.endStructure(serialDesc)
    }
}
