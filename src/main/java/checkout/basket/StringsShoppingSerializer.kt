/*
 * Converts StringsShopping to and from kotlinx.serialization formats as a structure with one
 * optional nullable string, shoppingCartInfo, at index 0. The init block registers that element.
 * Serialize writes it when it is non-null or when the encoder asks for defaults. Deserialize loops
 * until the decoder reports -1, and if the key repeats, the last value read wins.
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
object StringsShoppingSerializer :
    GeneratedSerializer<StringsShopping> {
    /**
     * Assigned in init; every method reads it.
     */
    override val descriptor: SerialDescriptor
    override fun serialize(encoder: Encoder, value: StringsShopping) {
        val shoppingCartInfo = value.shoppingCartInfo
        val descriptor = this.descriptor
        val it = encoder.beginStructure(descriptor)
        // A null shoppingCartInfo with defaults off gives an empty structure, for example {} in
        // Json.
        if (it.shouldEncodeElementDefault(descriptor, 0) || shoppingCartInfo != null) {
            it.encodeNullableSerializableElement(descriptor, 0, String.serializer(), shoppingCartInfo)
        }
        it.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer().nullable)
    }
    override fun deserialize(decoder: Decoder): StringsShopping {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var shoppingCartInfo: String? = null
        var decoding = true
        while (decoding) {
            val index = input.decodeElementIndex(descriptor)
            // Only index 0 exists; any index other than -1 or 0 throws UnknownFieldException.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    shoppingCartInfo = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), shoppingCartInfo)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure after the loop lets the decoder finish reading the object.
        input.endStructure(descriptor)
        return StringsShopping(shoppingCartInfo)
    }
    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.StringsShopping", this as GeneratedSerializer<out Any?>, 1)
        // Marked optional, so input without shoppingCartInfo decodes to StringsShopping(null).
        serialDescriptor.addElement("shoppingCartInfo", true)
        descriptor = serialDescriptor
    }
}
