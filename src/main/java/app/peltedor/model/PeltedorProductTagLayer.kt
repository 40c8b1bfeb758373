package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryProductTagComponent
import kotlinx.serialization.SerializationException

/** A story's product tag: its title, theme, tooltip, prices, styles, colours, icon and link. */
class PeltedorProductTagLayer(
    val title: String,
    val theme: String,
    val outlink: String? = null,
    val tooltipPlacement: TooltipPlacement = TooltipPlacement.UpMiddle,
    val primaryColor: Color2? = null,
    val secondaryColor: Color2? = null,
    val bgColor: Color2? = null,
    val borderColor: Color2? = null,
    val tColor: Color2? = null,
    val pColor: Color2? = null,
    val price: String = "",
    val isBold: Boolean = true,
    val isItalic: Boolean = false,
    val priceIsBold: Boolean = false,
    val priceIsItalic: Boolean = false,
    val oldPriceIsBold: Boolean = false,
    val oldPriceIsItalic: Boolean = false,
    val priceBgColor: Color2? = null,
    val oldPrice: String? = null,
    val oldPriceColor: Color2? = null,
    val chevronColor: Color2? = null,
    val iconType: String? = null,
    val iconColor: Color2? = null,
    val iconBgColor: Color2? = null,
    val iconBorderColor: Color2? = null,
) : SerializationUtil() {
    /** The layer's link, under the name the story's action dispatch reads it by. */
    val actionValue: String? get() = outlink


    /** ProductTagLayerSerializer's form: bit n of [seen] is set when element n was read. */
    constructor(
        seen: Int, title: String?, theme: String?, outlink: String?, tooltipPlacement: TooltipPlacement?,
        primaryColor: Color2?, secondaryColor: Color2?, bgColor: Color2?, borderColor: Color2?, tColor: Color2?,
        pColor: Color2?, price: String?, isBold: Boolean, isItalic: Boolean, priceIsBold: Boolean,
        priceIsItalic: Boolean, oldPriceIsBold: Boolean, oldPriceIsItalic: Boolean, priceBgColor: Color2?,
        oldPrice: String?, oldPriceColor: Color2?, chevronColor: Color2?, iconType: String?, iconColor: Color2?,
        iconBgColor: Color2?, iconBorderColor: Color2?,
    ) : this(
        title ?: throw SerializationException("Field 'title' is required"),
        theme ?: throw SerializationException("Field 'theme' is required"),
        outlink, tooltipPlacement ?: TooltipPlacement.UpMiddle, primaryColor, secondaryColor, bgColor, borderColor,
        tColor, pColor, price ?: "",
        if (seen and (1 shl 11) != 0) isBold else true,
        isItalic, priceIsBold, priceIsItalic, oldPriceIsBold, oldPriceIsItalic, priceBgColor, oldPrice,
        oldPriceColor, chevronColor, iconType, iconColor, iconBgColor, iconBorderColor,
    )

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryProductTagComponent(
            peltedorLayerItem.id,
            outlink,
            peltedorLayerItem.productItem?.nonEmptyItemLists()?.flatten(),
            peltedorLayerItem.customPayload,
        )
}
