/*
 * Gives one entry's size, option, product id and stock; Size must be Serializable too.
 */
package com.belrator.android.network.model.basket

import com.belrator.android.network.model.productDetail.Size

import java.io.Serializable

data class PromotionProductDetails(
    val size: Size?,
    val optionId: Int?,
    val productId: Int?,
    val stock: Int?
) : Serializable
