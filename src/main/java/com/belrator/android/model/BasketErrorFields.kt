/*
 * Maps each constant to a fixed integer id, APPLY_COUPON to 1.
 */
package com.belrator.android.model

enum class BasketErrorFields(val id: Int) {
    APPLY_COUPON(1)
}
