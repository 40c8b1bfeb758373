/*
 * Maps each product or combine-detail cell kind to the integer view type that Product.itemViewType
 * returns; the values 2 to 8 are unique.
 */
package com.belrator.android.network.model.product

enum class ProductItemViewType(val type: Int) {
    CELL_TYPE_PRODUCT(2),
    CELL_TYPE_PRODUCT_WITH_DISCOUNT(3),
    CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT(4),
    CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT(5),
    CELL_TYPE_COMBINE_DETAIL_HEADER_ITEM(6),
    CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT(7),
    CELL_TYPE_COMBINE_DETAIL_HEADER_V2_ITEM(8)
}
