/*
 * Adds ExploreBustFragment to the navigation graph. Its destination argument is whatever b_2.f
 * returns for ScreenDestination.ExploreBustSize, not the destination type itself.
 */
package explore.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.bodysize.ExploreBustFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor

class ExploreBustSizeAction : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ExploreBustFragment>(b_2.f(ScreenDestination.ExploreBustSize))
    }
}
