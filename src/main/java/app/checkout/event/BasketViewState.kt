/*
 * Resolves the basket screen's fixed labels once, when the state is built, and carries them with
 * the coupon apply text and the coupon flag. Property initializers and init blocks run from top to
 * bottom, so every lookup happens in declaration order during construction. Each label is stored
 * as a val, so a later change to the resource manager does not reach an existing instance.
 */
package app.checkout.event

import app.locale.StringResourceManager
import analytics.events.ToggleManager
import com.belrator.android.R

/**
 * Only the four constructor parameters take part in equals, hashCode, toString and copy. The label
 * properties in the body do not, and each copy call runs every lookup again.
 */
data class BasketViewState(
    private val stringResourceManager: StringResourceManager,
    private val toggleManager: ToggleManager,
    val apply: String,
    val isBasketCouponsEnabled: Boolean,
) {
    /**
     * Each label reads the manager in its initializer, so the manager must be able to resolve
     * strings before this class is constructed.
     */
    val paymentAmountLabel: String =
        stringResourceManager.getString(R.string.paymentAmount)
    val startShoppingLabel: String =
        stringResourceManager.getString(R.string.startShopping)
    val pelsaBexLabel: String =
        stringResourceManager.getString(R.string.pelsaBex)
    val promotionProductsLabel: String =
        stringResourceManager.getString(R.string.promotionProducts)
    val couponCodeTitle: String =
        stringResourceManager.getString(R.string.couponCodeTitle)
    val addGiftWrapLabel: String =
        stringResourceManager.getString(R.string.addGiftWrap)
    val addGiftNoteLabel: String =
        stringResourceManager.getString(R.string.addGiftNote)
    val completeShoppingLabel: String =
        stringResourceManager.getString(R.string.completeShopping)
    val noProductsInCardMessage: String =
        stringResourceManager.getString(R.string.noProductsInCard)
    val emptyBasketMessage: String =
        stringResourceManager.getString(R.string.emptyBasketMessage)

    // Looked up but not kept
    init {
        stringResourceManager.getString(R.string.register)
        stringResourceManager.getString(R.string.or)
    }

    val orderSummaryLabel: String =
        stringResourceManager.getString(R.string.orderSummary)
    val loginLabel: String =
        stringResourceManager.getString(R.string.login)

    // Looked up but not kept
    init {
        stringResourceManager.getString(R.string.totalDiscount)
    }

    val pickGiftNoteTitle: String =
        stringResourceManager.getString(R.string.pickGiftNoteTitle)
    val okeyLabel: String =
        stringResourceManager.getString(R.string.okey)
    val myCouponsLabel: String =
        stringResourceManager.getString(R.string.myCoupons)
    val basketLabel: String =
        stringResourceManager.getString(R.string.basket)
}
