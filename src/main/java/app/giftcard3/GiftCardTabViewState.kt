package app.giftcard3

import app.locale.LocalizedStrings
import com.belrator.android.R

data class GiftCardTabViewState(private val stringResourceManager: LocalizedStrings) {
    /**
     * Resolved once at construction; a locale change needs a new instance.
     */
    val myGiftCardTitle = stringResourceManager.getString(R.string.myGiftCard)

    /** The app bar title as the renderer reads it (androidx.databinding.r_2 kind 10). */
    val title get() = myGiftCardTitle
}
