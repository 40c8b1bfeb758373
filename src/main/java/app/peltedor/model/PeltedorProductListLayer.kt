/*
 * Describes a product catalog story layer decoded from JSON, with colors, visibility flags and
 * manually chosen products. toComponent combines it with its enclosing StoryLayerItem: the id and
 * raw payload come from the item, product ids from this layer, and feeds from the item's product
 * data.
 */
package app.peltedor.model

import android.graphics.Color
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryProductCatalogComponent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@InternalSerializationApi
@Serializable
data class PeltedorProductListLayer(
    @SerialName("bg") val bgColor: Color2? = null,
    @SerialName("border_color") val borderColor: Color2? = null,
    @SerialName("text_color") val textColor: Color2? = null,
    @SerialName("catalog_button_bg_color") val buttonBgColor: Color2? = Color2(Color.BLACK),
    @SerialName("catalog_button_text_color") val buttonTextColor: Color2? = Color2(Color.WHITE),
    @SerialName("catalog_old_price_text_color") val oldPriceColor: Color2? = null,
    @SerialName("catalog_button_text") val catalogButtonText: String? = "",
    @SerialName("is_product_title_visible") val isProductTitleVisible: Boolean? = true,
    @SerialName("catalog_manual_products") val staticProducts: List<StaticProduct>? = null,
    @SerialName("is_product_sales_price_visible") val isProductSalesPriceVisible: Boolean? = true,
    @SerialName("is_product_price_visible") val isProductPriceVisible: Boolean? = true,
) : SerializationUtil() {
    override fun toComponent(peltedorLayerItem: StoryLayerItem): StoryComponent {
        // Of the layer's own fields, only staticProducts reaches the component. manualProductIds
        // is null when no manual products were decoded. feeds is null when the item has no
        // productItem; otherwise the non-empty lists are flattened into one, so [a, b] and [c]
        // become [a, b, c].
        return StoryProductCatalogComponent(
            id = peltedorLayerItem.id,
            manualProductIds = staticProducts?.map { it.id },
            feeds = peltedorLayerItem.productItem?.nonEmptyItemLists()?.flatten(),
            payload = peltedorLayerItem.rawData,
        )
    }
}
