package app.splash

import android.net.Uri

/**
 * What the main screen is told to show next, sent through BottomNavigationStateManager and handled
 * by app.deeplink.NavigationEventHandler.
 */
abstract class ViewEventFlow

/** First launch: the tutorial. */
data object NavigateTutorial : ViewEventFlow()

/** A link to open once the home screen is the start. */
data class NavigateDeeplink(val uri: Uri?) : ViewEventFlow()

/** The splash image to show over the screen while it loads. */
data class ShowSplash(val imageUrl: String?) : ViewEventFlow()
