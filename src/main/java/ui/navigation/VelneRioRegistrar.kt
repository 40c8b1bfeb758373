/*
 * Adds VelneRioFragment to the navigation graph under the ScreenDestination.VelneRio route when
 * contribute is called with a NavGraphBuilder.
 */
package ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor
import velnerio.VelneRioFragment

internal class VelneRioRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<VelneRioFragment, ScreenDestination.VelneRio>()
    }
}
