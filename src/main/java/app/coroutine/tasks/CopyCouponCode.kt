/*
 * Effect that handleEffect answers by copying couponCode and sliding down couponMessage.
 */
package app.coroutine.tasks

data class CopyCouponCode(
    val couponCode: String,
    val couponMessage: String
) : MyDiscountsEffect
