/*
 * Converts PeltedorProductListLayer to and from a structured format using eleven optional
 * elements. The index constants, the descriptor and childSerializers together fix each element's
 * position. deserialize starts every field at a default, overwrites only the fields the decoder
 * reports, and builds the layer once the decoder signals it is done. serialize writes a field only
 * when the encoder asks for defaults or the value differs from the default deserialize would use,
 * so omitted fields read back as those same defaults. The file-level suppression lets this object
 * use the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@ExperimentalSerializationApi
@InternalSerializationApi
object PeltedorProductListLayerSerializer : GeneratedSerializer<PeltedorProductListLayer> {
    /**
     * Element positions. Each must equal the order of the addElement calls below and of the
     * childSerializers array, because decodeElementIndex returns these positions and every encode
     * call names them.
     */
    private const val bgColorIndex = 0
    private const val borderColorIndex = 1
    private const val textColorIndex = 2
    private const val buttonBgColorIndex = 3
    private const val buttonTextColorIndex = 4
    private const val oldPriceColorIndex = 5
    private const val catButtonTextIndex = 6
    private const val isProductTitleVisibleIndex = 7
    private const val staticProductsIndex = 8
    private const val isProductSalesPriceVisibleIndex = 9
    private const val isProductPriceVisibleIndex = 10

    /**
     * Serial name plus eleven element names, which become the keys in the encoded form. The second
     * argument to addElement marks each element optional, so input lacking any key still decodes.
     * catalogButtonText is stored under c_b_text and staticProducts under s_products.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorProductListLayer", this, 11).apply {
        addElement("bg_color", true)
        addElement("border_color", true)
        addElement("text_color", true)
        addElement("button_bg_color", true)
        addElement("button_text_color", true)
        addElement("old_price_color", true)
        addElement("c_b_text", true)
        addElement("is_title_visible", true)
        addElement("s_products", true)
        addElement("is_s_price_visible", true)
        addElement("is_price_visible", true)
    }

    /**
     * One serializer per element, in index order. Every entry is nullable, which matches the
     * nullable decode and encode calls used for all eleven fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        ListSerializer(StaticProductSerializer).nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable
    )

    /**
     * Reads elements in whatever order the decoder yields them and assigns each to its local. The
     * loop ends only on DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): PeltedorProductListLayer {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fields missing from the input keep their declared defaults
        var bgColor: Color2? = null
        var borderColor: Color2? = null
        var textColor: Color2? = null
        // Unlike the three colors above, these two start non-null. serialize compares against the
        // same constructed values to decide whether to omit them, so both places must change
        // together.
        var buttonBgColor: Color2? = Color2(0xFF000000.toInt())
        var buttonTextColor: Color2? = Color2(0xFFFFFFFF.toInt())
        var oldPriceColor: Color2? = null
        // A missing c_b_text key yields an empty string, not null.
        var catButtonText: String? = ""
        var isProductTitleVisible: Boolean? = true
        var staticProducts: List<StaticProduct>? = null
        var isProductSalesPriceVisible: Boolean? = true
        var isProductPriceVisible: Boolean? = true

        var loop = true
        while (loop) {
            // Each branch passes the local's current value as the previous value. An explicit null
            // in the input replaces even a non-null default: for example, button_bg_color set to
            // null leaves buttonBgColor null rather than the default. Any index outside 0 to 10
            // reaches the else branch and throws.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                bgColorIndex -> bgColor = dec.decodeNullableSerializableElement(
                    descriptor,
                    bgColorIndex,
                    Color2.serializer(),
                    bgColor
                )

                borderColorIndex -> borderColor = dec.decodeNullableSerializableElement(
                    descriptor,
                    borderColorIndex,
                    Color2.serializer(),
                    borderColor
                )

                textColorIndex -> textColor = dec.decodeNullableSerializableElement(
                    descriptor,
                    textColorIndex,
                    Color2.serializer(),
                    textColor
                )

                buttonBgColorIndex -> buttonBgColor = dec.decodeNullableSerializableElement(
                    descriptor,
                    buttonBgColorIndex,
                    Color2.serializer(),
                    buttonBgColor
                )

                buttonTextColorIndex -> buttonTextColor = dec.decodeNullableSerializableElement(
                    descriptor,
                    buttonTextColorIndex,
                    Color2.serializer(),
                    buttonTextColor
                )

                oldPriceColorIndex -> oldPriceColor = dec.decodeNullableSerializableElement(
                    descriptor,
                    oldPriceColorIndex,
                    Color2.serializer(),
                    oldPriceColor
                )

                catButtonTextIndex -> catButtonText = dec.decodeNullableSerializableElement(
                    descriptor,
                    catButtonTextIndex,
                    String.serializer(),
                    catButtonText
                )

                isProductTitleVisibleIndex -> isProductTitleVisible =
                    dec.decodeNullableSerializableElement(
                        descriptor,
                        isProductTitleVisibleIndex,
                        Boolean.serializer(),
                        isProductTitleVisible
                    )

                // Each item is decoded with StaticProductSerializer. A missing key leaves
                // staticProducts null, not an empty list.
                staticProductsIndex -> staticProducts = dec.decodeNullableSerializableElement(
                    descriptor,
                    staticProductsIndex,
                    ListSerializer(StaticProductSerializer),
                    staticProducts
                )

                isProductSalesPriceVisibleIndex -> isProductSalesPriceVisible =
                    dec.decodeNullableSerializableElement(
                        descriptor,
                        isProductSalesPriceVisibleIndex,
                        Boolean.serializer(),
                        isProductSalesPriceVisible
                    )

                isProductPriceVisibleIndex -> isProductPriceVisible =
                    dec.decodeNullableSerializableElement(
                        descriptor,
                        isProductPriceVisibleIndex,
                        Boolean.serializer(),
                        isProductPriceVisible
                    )

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // Must follow the loop so the decoder consumes the end of the structure before the layer
        // is returned.
        dec.endStructure(descriptor)
        // The local catButtonText feeds the constructor parameter catalogButtonText.
        return PeltedorProductListLayer(
            bgColor = bgColor,
            borderColor = borderColor,
            textColor = textColor,
            buttonBgColor = buttonBgColor,
            buttonTextColor = buttonTextColor,
            oldPriceColor = oldPriceColor,
            catalogButtonText = catButtonText,
            isProductTitleVisible = isProductTitleVisible,
            staticProducts = staticProducts,
            isProductSalesPriceVisible = isProductSalesPriceVisible,
            isProductPriceVisible = isProductPriceVisible
        )
    }

    /**
     * Each element is written only if the encoder encodes defaults or the value differs from the
     * default deserialize uses. Changing a default in one method without the other makes an
     * omitted value read back differently.
     */
    override fun serialize(encoder: Encoder, value: PeltedorProductListLayer) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // One Color2 serializer instance is reused for all six color elements.
        val color2Serializer = Color2.serializer()

        if (output.shouldEncodeElementDefault(descriptor, bgColorIndex) || value.bgColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                bgColorIndex,
                color2Serializer,
                value.bgColor
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, borderColorIndex) || value.borderColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                borderColorIndex,
                color2Serializer,
                value.borderColor
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, textColorIndex) || value.textColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                textColorIndex,
                color2Serializer,
                value.textColor
            )
        }

        // The check compares against a freshly built Color2 through its equals. A layer holding
        // that same value is omitted when defaults are skipped, and deserialize restores it.
        if (output.shouldEncodeElementDefault(
                descriptor,
                buttonBgColorIndex
            ) || value.buttonBgColor != Color2(0xFF000000.toInt())
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                buttonBgColorIndex,
                color2Serializer,
                value.buttonBgColor
            )
        }

        if (output.shouldEncodeElementDefault(
                descriptor,
                buttonTextColorIndex
            ) || value.buttonTextColor != Color2(0xFFFFFFFF.toInt())
        ) {
            output.encodeNullableSerializableElement(
                descriptor,
                buttonTextColorIndex,
                color2Serializer,
                value.buttonTextColor
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, oldPriceColorIndex) || value.oldPriceColor != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                oldPriceColorIndex,
                color2Serializer,
                value.oldPriceColor
            )
        }

        // A null catalogButtonText differs from the empty default, so it is written as an explicit
        // null and reads back as null.
        if (output.shouldEncodeElementDefault(descriptor, catButtonTextIndex) || value.catalogButtonText != "") {
            output.encodeNullableSerializableElement(
                descriptor,
                catButtonTextIndex,
                String.serializer(),
                value.catalogButtonText
            )
        }

        // Both false and null differ from true and are written; only true is skipped when defaults
        // are skipped. The same rule holds for the two price flags below.
        if (output.shouldEncodeElementDefault(descriptor, isProductTitleVisibleIndex) || value.isProductTitleVisible != true) {
            output.encodeNullableSerializableElement(
                descriptor,
                isProductTitleVisibleIndex,
                Boolean.serializer(),
                value.isProductTitleVisible
            )
        }

        // Empty and non-empty lists are both written; only null is skipped.
        if (output.shouldEncodeElementDefault(descriptor, staticProductsIndex) || value.staticProducts != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                staticProductsIndex,
                ListSerializer(
                    StaticProductSerializer
                ),
                value.staticProducts
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, isProductSalesPriceVisibleIndex) || value.isProductSalesPriceVisible != true) {
            output.encodeNullableSerializableElement(
                descriptor,
                isProductSalesPriceVisibleIndex,
                Boolean.serializer(),
                value.isProductSalesPriceVisible
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, isProductPriceVisibleIndex) || value.isProductPriceVisible != true) {
            output.encodeNullableSerializableElement(
                descriptor,
                isProductPriceVisibleIndex,
                Boolean.serializer(),
                value.isProductPriceVisible
            )
        }

        // Closes the structure opened at the start, so every element write must come before it.
        output.endStructure(descriptor)
    }

    /**
     * The layer has no type parameters, so there are no parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
