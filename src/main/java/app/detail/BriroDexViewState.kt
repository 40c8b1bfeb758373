/*
 * Holds five screen labels, each fetched once from stringResourceManager when the object is built.
 */
package app.detail

import com.belrator.android.R
import app.locale.LocalizedStrings
import analytics.events.FeatureFlagReader

data class BriroDexViewState(
    val stringResourceManager: LocalizedStrings,
    val toggleManager: FeatureFlagReader,
) {
    /**
     * equals, hashCode and toString use only the two constructor values; these label properties
     * take no part in them.
     */
    val walletLabel: String = stringResourceManager.getString(R.string.lcwWallet)
    val briroDexLabel: String = stringResourceManager.getString(R.string.briroDex)
    val refundMoneyLabel: String = stringResourceManager.getString(R.string.refundMoney)
    val totalBalanceLabel: String = stringResourceManager.getString(R.string.totalAvailableBalance)
    val wireTransferLabel: String = stringResourceManager.getString(R.string.wireTransfer)
}
