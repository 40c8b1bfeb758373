package app.navigation6

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.comment.filter.CommentFilterFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the comments filter screen together with the fragment that shows it.
 */
class PelriRoNavigationRegistrar : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CommentFilterFragment, ScreenDestination.CommentsFilter>()
    }
}
