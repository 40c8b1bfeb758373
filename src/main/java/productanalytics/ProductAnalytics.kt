package productanalytics

import analytics.product.ProductEventBundles
import android.os.Bundle
import app.util.BundleFactory
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import java.io.Serializable

/*
 * The bundles that the product detail's analytics events share: the category tree the product was
 * reached through, the product itself, and one product's list item.
 */

/**
 * The category tree (a HashMap of the menu's levels) under the analytics keys; anything else, null
 * included, gives an empty Bundle. Missing levels are put as null values.
 */
fun categoryBundle(data: Serializable?): Bundle {
    val map = data as? HashMap<*, *> ?: return Bundle()
    // "subcategory_*" goes in as "sub_category_*", "category_*" as "main_category_*" and
    // "middle_category_*" as "category_*".
    return BundleFactory.createBundle(
        "sub_category_name" to map["subcategory_title"],
        "sub_category_id" to map["subcategory_id"],
        "sub_category_location" to map["subcategory_position"],
        "main_category_name" to map["category_title"],
        "main_category_id" to map["category_id"],
        "main_category_location" to map["category_position"],
        "category_name" to map["middle_category_title"],
        "category_id" to map["middle_category_id"],
        "category_location" to map["middle_category_position"],
    )
}

/**
 * The product's fields under the analytics keys; a null model gives null. The price is the first
 * selected option's, the colour the name of the option [productVariant] names.
 */
fun productBundle(
    productModel: ProductDetailUiModel?,
    productName: String?,
    productVariant: String?,
    exhausted: Boolean?,
    currency: String?,
): Bundle? {
    if (productModel == null) return null
    val optionList = productModel.optionList
    val selectedOption = optionList.firstOrNull { it.isSelected }
    val variantOption = optionList.firstOrNull { it.optionId.toString() == productVariant }
    return BundleFactory.createBundle(
        "product_name" to productName,
        "product_id" to productVariant,
        "image_url" to productModel.pictureList.firstOrNull()?.mediumImage,
        "product_price" to selectedOption?.amountInfoUiModel?.productPriceValue,
        "color" to variantOption?.name,
        "style_category" to productModel.propertyList["Tarz"],
        "is_outlet" to productModel.isOutlet,
        "currency" to currency,
        "brand" to productModel.brand,
        "item_category5" to productModel.supplier.partyName.trim(),
        "is_stock" to !exhausted!!,
    )
}

/** One product's list item, with [customItemListName] in place of its own list name when given. */
fun buildEventBundle(productEventInfo: ProductEventInfoUiModel, customItemListName: String? = null): Bundle =
    ProductEventBundles.buildEventBundle(productEventInfo, customItemListName)
