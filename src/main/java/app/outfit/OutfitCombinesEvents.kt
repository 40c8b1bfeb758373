package app.outfit

/** What the outfit combines screen sends its view model (OutfitCombinesViewModel.handleAction). */
sealed interface BasketSessionContext

/** Sent each time the screen's view is created: loads the outfits. */
data object OnScreenLoad : BasketSessionContext

/** The combine button of a three-image outfit. */
data class OnCombineClicked(val sku: String, val modelId: String) : BasketSessionContext

/** The header's preferences link. */
data object OnHeaderActionClicked : BasketSessionContext

/** The header's survey link. */
data object OnFooterClicked : BasketSessionContext

/** What the view model sends the screen. */
sealed interface OutfitEffect

/** Opens the style preferences. */
data object FilterUiBase : OutfitEffect

/** Opens the survey or a combine. */
data object AddressSelectionResult : OutfitEffect
