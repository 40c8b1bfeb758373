/*
 * Builds one of MainActivity's lazily created objects, chosen by mode. Mode 0 gives the
 * NavHostFragment in the fragment container, 1 gives its NavController through
 * navHostFragmentLazy, 2 gives a LoaderDialog and 3 gives a banner adapter wired to onAppClick.
 * Any other mode navigates to Home and returns Unit.
 */
package app.deeplink

import mainbanner.MainAppBannerAdapter
import androidx.navigation.fragment.NavHostFragment
import base.LoaderDialog
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.belrator.android.ui.MainActivity

/**
 * Supplies the lazily created parts of [MainActivity]; [mode] picks which one.
 */
class NavigationSupplier(
    private val activity: MainActivity,
    private val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        // The cast requires the container to hold a NavHostFragment; a missing or different
        // fragment makes it throw.
        0 -> activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment

        1 -> activity.navHostFragmentLazy.value.navController

        2 -> LoaderDialog(activity, R.style.LcwDialogTheme)

        3 -> MainAppBannerAdapter(activity::onAppClick)

        else -> {
            activity.navigator
            activity.navController.navigate(
                ScreenDestination.Home.toRoute()
            ) {
                // launchSingleTop stops a second Home from being pushed when Home is already on
                // top.
                launchSingleTop = true
            }
            Unit
        }
    }
}
