/*
 * Holds a cart item's data for a gift box change: item, seller, gift flags, coupons, and payment
 * and delivery choices. It has no SerializedName annotations, so Gson takes JSON keys from the
 * property names, which Keep protects from renaming by the shrinker.
 */
package com.belrator.android.network.request

import androidx.annotation.Keep

/**
 * Only coupons and isPaymentContextActive are var. The last four parameters default to zero, false
 * and an empty string, so callers may leave them out.
 */
@Keep
data class ChangeGiftBoxGiftNoteRequest(val shoppingCartId: Int?,
                                        val description: String?,
                                        val productId: Int?,
                                        val quantity: Int?,
                                        val purchasingChannel: Int?,
                                        val sellerId: Int?,
                                        val isGiftable: Boolean?,
                                        val productType: Int?,
                                        val isGiftBoxDeleted: Boolean?,
                                        var coupons: List<String>?,
                                        val deliveryMethodId: Int? = 0,
                                        var isPaymentContextActive: Boolean? = false,
                                        val paymentMethod: String? = "",
                                        val selectedShippingCompanyId: Short? = 0)
