/*
 * Registers CommentsPhotoFragment in the navigation graph, using the
 * ScreenDestination.CommentsPhoto type as its route, whenever contribute is called with a graph
 * builder.
 */
package app.navigation.comments

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.precheckout.commentsphoto.CommentsPhotoFragment
import com.lcw.navigation.ScreenDestination

class CommentsPhotoInitializer : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CommentsPhotoFragment, ScreenDestination.CommentsPhoto>()
    }
}
