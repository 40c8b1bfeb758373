/*
 * Registers CompleteReturnFragment as a fragment destination in the navigation graph builder
 * passed to contribute.
 */
package app.completereturn

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.checkout.ui.CompleteReturnFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

class CompleteReturnRoute : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        // The ScreenDestination.CompleteReturn type argument is the route this destination is
        // reached by.
        builder.fragment<CompleteReturnFragment, ScreenDestination.CompleteReturn>()
    }
}
