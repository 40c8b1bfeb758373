package app.home

/** One-off effects of HomeViewModel for its screen. */
sealed interface HomeSideEffect {
    object ShowCookieSettings : HomeSideEffect

    /** To the categories. */
    class HomeNavigation : HomeSideEffect

    object NavigateToSearch : HomeSideEffect

    object ShowHomePageSelector : HomeSideEffect

    object ShowMultipleHomePagesTooltip : HomeSideEffect
}
