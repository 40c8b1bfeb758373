/*
 * Action carrying the coupon code tied to a copy click.
 */
package app.coroutine.tasks

data class OnCopyClick(
    val couponCode: String
) : MyDiscountsAction
