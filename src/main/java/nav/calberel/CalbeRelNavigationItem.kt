package nav.calberel

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.calberel.CalbeRelFragment
import com.lcw.navigation.ScreenDestination

class CalbeRelNavigationItem : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CalbeRelFragment, ScreenDestination.CalbeRel>()
    }
}
