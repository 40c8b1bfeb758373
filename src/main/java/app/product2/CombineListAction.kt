package app.product2

/** What the combine list screen asks its view model to do. */
sealed interface CombineListAction {
    /** Back was tapped. */
    data object Back : CombineListAction

    /** The list was scrolled to its end: load the next page. */
    data object LoadMore : CombineListAction

    /** The bottom navigation bar is to be hidden. */
    data object NavBarHidden : CombineListAction

    /** The bottom navigation bar is to be shown. */
    data object NavBarVisible : CombineListAction

    /** Search was tapped. */
    data object Search : CombineListAction
}

/** Where the combine list screen's view model sends its fragment. */
sealed interface NavEvent {
    /** Back: pop the screen. */
    data object Back : NavEvent

    /** Open the search screen. */
    data object BasketArgs : NavEvent
}
