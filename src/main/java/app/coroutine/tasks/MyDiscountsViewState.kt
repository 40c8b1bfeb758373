package app.coroutine.tasks

import com.belrator.android.R
import app.locale.LocalizedStrings

data class MyDiscountsViewState(
    val stringResourceManager: LocalizedStrings,
    val showEmptyCoupon: Boolean = false,
    val showDeleteCoupon: Boolean = false,
) {
    /**
     * All three labels are read once at construction, not on each access.
     */
    val myDiscountsTitle = stringResourceManager.getString(R.string.myDiscounts)
    val noDiscountMessage = stringResourceManager.getString(R.string.noDiscount)
    val continueShoppingLabel = stringResourceManager.getString(R.string.continueShopping)

    /** The empty list's message and its button's label, under the names the fragment reads. */
    val emptyCouponTitle get() = noDiscountMessage
    val deleteCouponTitle get() = continueShoppingLabel
}
