package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryProductCardComponent
import kotlinx.serialization.SerializationException

/** A story's product card: its image, title, prices, their styles and colours, and its link. */
class PeltedorProductCardLayer(
    val imageUrl: String,
    val borderRadius: Float = 0f,
    val title: String? = null,
    val titleColor: Color2? = null,
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val price: String? = null,
    val priceIsBold: Boolean = true,
    val priceIsItalic: Boolean = false,
    val priceColor: Color2? = null,
    val oldPrice: String? = null,
    val oldPriceIsBold: Boolean = false,
    val oldPriceIsItalic: Boolean = false,
    val oldPriceColor: Color2? = null,
    val iconColor: Color2? = null,
    val iconBgColor: Color2? = null,
    val primaryColor: Color2? = null,
    val secondaryColor: Color2? = null,
    val bgColor: Color2? = null,
    val borderColor: Color2? = null,
    val outlink: String,
) : SerializationUtil() {
    /** The layer's link, under the name the story's action dispatch reads it by. */
    val actionValue: String? get() = outlink


    /** PeltedorProductCardLayerSerializer's form: bit n of [seen1] is set when element n was read. */
    constructor(
        seen1: Int, imageUrl: String?, borderRadius: Float, title: String?, titleColor: Color2?, isBold: Boolean,
        isItalic: Boolean, price: String?, priceIsBold: Boolean, priceIsItalic: Boolean, priceColor: Color2?,
        oldPrice: String?, oldPriceIsBold: Boolean, oldPriceIsItalic: Boolean, oldPriceColor: Color2?,
        iconColor: Color2?, iconBgColor: Color2?, primaryColor: Color2?, secondaryColor: Color2?, bgColor: Color2?,
        borderColor: Color2?, outlink: String?,
    ) : this(
        imageUrl ?: throw SerializationException("Field 'image_url' is required"),
        borderRadius, title, titleColor,
        if (seen1 and (1 shl 4) != 0) isBold else true,
        isItalic, price,
        if (seen1 and (1 shl 7) != 0) priceIsBold else true,
        priceIsItalic, priceColor, oldPrice, oldPriceIsBold, oldPriceIsItalic, oldPriceColor, iconColor, iconBgColor,
        primaryColor, secondaryColor, bgColor, borderColor,
        outlink ?: throw SerializationException("Field 'outlink' is required"),
    )

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryProductCardComponent(
            peltedorLayerItem.id,
            title,
            outlink,
            peltedorLayerItem.productItem?.nonEmptyItemLists()?.flatten(),
            peltedorLayerItem.customPayload,
        )
}
