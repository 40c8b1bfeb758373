package taltatia

import com.belrator.android.R

/**
 * The apps a wish list link can be shared to; one with no package opens the system's chooser. The
 * share row shows each one's icon and label.
 */
enum class SharePlatform(val packageName: String?, val iconRes: Int, val labelRes: Int) {
    WHATSAPP("com.whatsapp", R.drawable.ic_share_whatsapp, R.string.whatsapp),
    TELEGRAM("org.telegram.messenger", R.drawable.ic_share_telegram, R.string.telegram),
    OTHER(null, R.drawable.ic_share_other, R.string.showMore),
}

/** What the wish list result screen asks its view model to do (PelsaBexResultViewModel.handleAction). */
interface PelsaBexAction

/** Copy the wish list link. */
object CopyButtonClicked : PelsaBexAction

/** Open the seller request (the clarification text's link). */
object OnClarificationButtonClicked : PelsaBexAction

/** What the view model tells the wish list result screen. */
interface UiEffect

sealed class AddressSelectionResult : UiEffect {
    /** The link was copied. */
    object ShowCopiedToastMessage : AddressSelectionResult()
}

sealed class BasketSessionContext : UiEffect {
    class NavigateToRequestSellerCreationScreen : BasketSessionContext()
}
