/*
 * Navigation contributor that the graph setup calls with a NavGraphBuilder. It adds one fragment
 * destination whose key is a destination type rather than a runtime value.
 */
package sort.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.selection.AllCommentSortFragment
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor

class AllCommentSortAction : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        // Registers AllCommentSortFragment under the AllCommentSort destination.
        builder.fragment<AllCommentSortFragment, ScreenDestination.AllCommentSort>()
    }
}
