/*
 * Adds the saved-cards screen to a navigation graph: contribute registers a SavedCardsFragment
 * destination under the route that b_2.f returns for ScreenDestination.MySavedCards.
 */
package app.savedcards2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import checkout.savedcards.SavedCardsFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class SavedCardsMenuProvider : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        val route = b_2.f(ScreenDestination.MySavedCards)
        builder.fragment<SavedCardsFragment>(route)
    }
}
