/*
 * Event opening a quick look for a promotion product by brand, option and model.
 */
package app.checkout.event

data class OnPromotionQuickLook(val brandName: String, val optionId: Long, val modelId: Long) :
    CheckoutEvent
