package app.giftcard3

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * The texts of the gift card transactions page, resolved once at construction (a locale change
 * needs a new instance); androidx.databinding.r_2 kind 11 sets them on the page's views.
 */
data class GiftCardTransactionViewState(private val stringResourceManager: LocalizedStrings) {
    val cardNumberLabel = stringResourceManager.getString(R.string.cardNo)
    val transactionDateLabel = stringResourceManager.getString(R.string.transactionDate)
    val transactionAmountLabel = stringResourceManager.getString(R.string.sum)
    val emptyMessage = stringResourceManager.getString(R.string.giftCardNoTransaction)
    val balanceLabel = stringResourceManager.getString(R.string.totalAvailableBalance)
    val screenTitle = stringResourceManager.getString(R.string.giftCardTransactions)
}
