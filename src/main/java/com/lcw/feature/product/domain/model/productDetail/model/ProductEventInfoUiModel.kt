/*
 * Holds one product's analytics item fields as a parcelable value, so a whole set can be passed
 * between screens in a Bundle or Intent. The fields cover identifiers, brand, five category
 * levels, list, variant, location, price, quantity and twenty numbered dimension strings, all
 * filled by the caller. The no-argument constructor gives an empty instance, which
 * ProductHeaderImageUiModel uses as its default. productName reads back itemName and adds no
 * stored state.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, so productName is not parcelled and is
 * recomputed from itemName after unparcelling. itemBrand is the only nullable field and may come
 * back as null.
 */
@Parcelize
data class ProductEventInfoUiModel(
    val itemId: String,
    val itemName: String,
    val affiliation: String,
    val coupon: String,
    val discount: Double,
    val index: Int,
    val itemBrand: String?,
    val itemCategory: String,
    val itemCategory2: String,
    val itemCategory3: String,
    val itemCategory4: String,
    val itemCategory5: String,
    val itemListId: String,
    val itemListName: String,
    val itemVariant: String,
    val locationId: String,
    val price: Double,
    val quantity: Long,
    val dimension1: String,
    val dimension2: String,
    val dimension3: String,
    val dimension4: String,
    val dimension5: String,
    val dimension6: String,
    val dimension7: String,
    val dimension8: String,
    val dimension9: String,
    val dimension10: String,
    val dimension11: String,
    val dimension12: String,
    val dimension13: String,
    val dimension14: String,
    val dimension15: String,
    val dimension16: String,
    val dimension17: String,
    val dimension18: String,
    val dimension19: String,
    val dimension20: String,
) : Parcelable {
    /** The item's name under the name the favourites screen's basket events read it by. */
    val productName: String
        get() = itemName

    /**
     * Every string becomes "", and discount, index, price and quantity become zero. itemBrand is
     * set to "" rather than null, so a null check on itemBrand does not detect an instance built
     * here.
     */
    constructor() : this(
        itemId = "",
        itemName = "",
        affiliation = "",
        coupon = "",
        discount = 0.0,
        index = 0,
        itemBrand = "",
        itemCategory = "",
        itemCategory2 = "",
        itemCategory3 = "",
        itemCategory4 = "",
        itemCategory5 = "",
        itemListId = "",
        itemListName = "",
        itemVariant = "",
        locationId = "",
        price = 0.0,
        quantity = 0L,
        dimension1 = "",
        dimension2 = "",
        dimension3 = "",
        dimension4 = "",
        dimension5 = "",
        dimension6 = "",
        dimension7 = "",
        dimension8 = "",
        dimension9 = "",
        dimension10 = "",
        dimension11 = "",
        dimension12 = "",
        dimension13 = "",
        dimension14 = "",
        dimension15 = "",
        dimension16 = "",
        dimension17 = "",
        dimension18 = "",
        dimension19 = "",
        dimension20 = ""
    )
}
