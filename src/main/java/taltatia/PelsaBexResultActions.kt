package taltatia

/** The apps a wish list link can be shared to; one with no package opens the system's chooser. */
enum class SharePlatform(val packageName: String?) {
    WHATSAPP("com.whatsapp"),
    TELEGRAM("org.telegram.messenger"),
    OTHER(null),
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
