package pelsabex

/** What the user did in a popup of the wish list form (PelsaBexFragment.showPopupDialog). */
sealed interface BottomSheetAction {
    /** The popup's main button was tapped. */
    object PositiveAction : BottomSheetAction
}
