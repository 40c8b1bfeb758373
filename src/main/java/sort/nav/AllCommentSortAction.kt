package sort.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.selection.AllCommentSortFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor

class AllCommentSortAction : NavigationContributor {
    override fun addDestination(navGraphBuilder: NavGraphBuilder) {
        // Registers AllCommentSortFragment under the value b_2.f returns for the AllCommentSort
        // destination.
        navGraphBuilder.fragment<AllCommentSortFragment>(b_2.f(ScreenDestination.AllCommentSort))
    }
}
