package app.home

/** The landing page's own taps, as LandingPageViewModel.onEvent takes them. */
sealed interface HomeUIEvents {
    object BackClicked : HomeUIEvents
}

/** The landing page's effect of its back button: leave the page. */
object NavigateBack : HomeCallback

/** The landing page's action that sends the user home; its effect is itself. */
object HomeRefreshAction : HomeAction, HomeCallback
