/*
 * Holds the share screen's button labels, each fetched once from LocalizedStrings when the state
 * is built, so refreshing them after a locale change needs a new instance.
 */
package app.productshare

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * As a data class, its equality and copy cover only stringResourceManager; the labels are derived
 * from it and are not compared.
 */
data class ShareViewState(@JvmField val stringResourceManager: LocalizedStrings) {
    @JvmField
    val whatsAppLabel: String
    @JvmField
    val twitterLabel: String
    @JvmField
    val facebookLabel: String
    @JvmField
    val moreLabel: String

    init {
        stringResourceManager.getString(R.string.shareProduct)
        this.whatsAppLabel = stringResourceManager.getString(R.string.whatsapp)
        this.twitterLabel = stringResourceManager.getString(R.string.twitter)
        this.facebookLabel = stringResourceManager.getString(R.string.facebook)
        this.moreLabel = stringResourceManager.getString(R.string.more)
    }
}
