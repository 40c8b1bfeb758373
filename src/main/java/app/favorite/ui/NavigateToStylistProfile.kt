package app.favorite.ui

import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination

internal class NavigateToStylistProfile(
    private val fragment: FavoriteContainerFragment,
) {
    fun navigate(event: UiEvent) {
        when (event) {
            // The navigator must be an AppNavigator; any other type makes this cast throw
            // ClassCastException.
            UiEvent.OpenStylistProfile -> {
                (fragment.navigator as AppNavigator).navigate(
                    fragment.navController,
                    b_2.f(ScreenDestination.PelriRoProfile),
                )
            }
        }
    }
}
