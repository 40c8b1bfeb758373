package app.navigation2

import androidx.navigation.NavController
import com.lcw.navigation.ScreenDestination

/** Other name of [AppNavigator] in the tree. */
typealias Navigator = AppNavigator

/**
 * Navigation between the app's screens on the activity's NavController; implemented by
 * com.lcw.navigation.AppNavigatorImpl, which keeps the bottom-bar tabs single-top with saved state.
 */
interface AppNavigator {
    fun navigateToDestination(navController: NavController, route: ScreenDestination, shouldSavePath: Boolean = false)

    fun navigate(navController: NavController, destination: ScreenDestination, shouldSavePath: Boolean = false) =
        navigateToDestination(navController, destination, shouldSavePath)

    fun navigateTo(navController: NavController, destination: ScreenDestination, shouldSavePath: Boolean = false) =
        navigateToDestination(navController, destination, shouldSavePath)

    fun navigateToTopLevel(navController: NavController, destination: ScreenDestination)

    fun navigateToRoute(navController: NavController, route: String)

    fun navigateIfDifferent(navController: NavController, route: String, singleTop: Boolean)

    fun navigateUp(navController: NavController)

    fun popToAndNavigate(navController: NavController, backCount: Int, target: ScreenDestination)

    fun popBackStackTwice(navController: NavController)

    fun popThenNavigate(navController: NavController, route: String)

    companion object {
        /** navigate and navigateTo with their default as the Java callers (the decompiled handlers) call them, the navigator first. */
        @JvmStatic
        fun navigate(navigator: AppNavigator, navController: NavController, destination: ScreenDestination) =
            navigator.navigate(navController, destination)

        @JvmStatic
        fun navigateTo(navigator: AppNavigator, navController: NavController, destination: ScreenDestination) =
            navigator.navigateTo(navController, destination)
    }
}
