package app.navigation.init

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import app.navigation2.NavigationContributor
import app.nostock.NoStockFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the [ScreenDestination.NoStock] route as a [NoStockFragment] destination (a bottom sheet, so a dialog).
 */
class NoStockScreenInitializer : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.dialog<NoStockFragment, ScreenDestination.NoStock>()
    }
}
