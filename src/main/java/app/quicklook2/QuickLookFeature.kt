/*
 * Adds the quick-look screen to a navigation graph as a QuickLookFragment destination.
 */
package app.quicklook2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.quicklook.QuickLookFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class QuickLookFeature : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {

        // The route passed to the builder is whatever b_2.f returns for
        // ScreenDestination.QuickLook.
        val destination = b_2.f(ScreenDestination.QuickLook)
        builder.fragment<QuickLookFragment>(destination)
    }


}
