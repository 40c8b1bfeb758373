package app.comments

/** The register link of the login-required sheet. */
data object RegisterClick : ClickCallback

/** The comment list reached its end: the next page is loaded. */
data object LoadMoreComments : ClickCallback

/** The sort button: the sort options open. */
data object SortClick : ClickCallback

/** The filter button: the filter screen opens. */
data object FilterClick : ClickCallback

/** A search suggestion was picked: its [text] searched, with its [type] and [key]. */
data class SearchSuggestionClick(val text: String, val type: String, val key: String) : ClickCallback

/** The add-to-cart button, for the option [optionId] at [lastUpdatedPrice]. */
data class AddToCartClick(val optionId: String?, val lastUpdatedPrice: String) : ClickCallback

/** Open the register screen (the comments screen's name for that navigation). */
data object RegisterFragment : NavigationEvent

/** Show the login-required sheet (the comments screen's name for it). */
data object EditCollectionBottomSheet : NavigationEvent

/** Open the user's own evaluation for editing. */
data object NavigateToEditEvaluation : NavigationEvent

/** The close button of the all-comments screen. */
data object OnClose : ClickCallback

/** The sort button, under the screen's name for it. */
data object OnSortClicked : ClickCallback

/** The filter button, under the screen's name for it. */
data object OnFilterClicked : ClickCallback

/** The bottom button: add to cart, or evaluate when the state asks for an evaluation. */
data object DialogButtonClick : ClickCallback

/** The comment list was scrolled to its end ([isLoading] while a page is on its way). */
data class EndOfScroll(val isLoading: Boolean) : ClickCallback

/** The filter screen's choices: a photo tag, the photos-only switch and the chips. */
data class OnFilterSelected(
    val photoTagId: Int?,
    val ibImageOnlyCommentSwitchButtonIsChecked: Boolean,
    val chipsValue: List<*>?,
) : ClickCallback
