package app.coroutine.tasks

import com.belrator.android.R
import app.locale.LocalizedStrings

data class MyDiscountsViewState(
    val stringResourceManager: LocalizedStrings
) {
    /**
     * All three labels are read once at construction, not on each access.
     */
    val myDiscountsTitle = stringResourceManager.getString(R.string.myDiscounts)
    val noDiscountMessage = stringResourceManager.getString(R.string.noDiscount)
    val continueShoppingLabel = stringResourceManager.getString(R.string.continueShopping)
}
