/*
 * Encodes and decodes CombineListResult as a structure with one optional element,
 * productGroupPage, at index 0, and hands the page itself to ProductGroupPageSerializer. Decoding
 * leaves the page null when the key is absent or null. Encoding omits it in those cases unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.combinelist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ResultSerializer : GeneratedSerializer<CombineListResult> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.combineList.Result") {
        element("productGroupPage", childSerializers()[0].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ProductGroupPageSerializer.nullable
        )
    }

    /**
     * For a repeated productGroupPage key, the later page wins, because ProductGroupPageSerializer
     * ignores the earlier value. Any index other than 0 or -1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): CombineListResult {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var value: ProductGroupPage? = null
        var z = true
        while (z) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDesc)
            when (decodeElementIndex) {
                -1 -> z = false
                0 -> {
                    value = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, ProductGroupPageSerializer, value)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return CombineListResult(value)
    }

    override fun serialize(encoder: Encoder, value: CombineListResult) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Returns early with only endStructure when the page is null and defaults are not
        // requested, so the result encodes as an empty structure, {} in JSON.
        if (!compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) && value.productGroupPage == null) {
            compositeEncoder.endStructure(serialDesc)
            return
        }
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, ProductGroupPageSerializer, value.productGroupPage)
        compositeEncoder.endStructure(serialDesc)
    }
}
