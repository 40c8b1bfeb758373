package navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.fragment
import app.comments.AllCommentsFragment
import app.navigation2.NavigationContributor

/**
 * kind selects what is registered: 0 adds nothing, and any other value adds the allComments route.
 */
class RouteRegistrar(val kind: Int) : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        when (kind) {
            // kind 0 registers no routes
            0 -> { }
            else -> {
                builder.fragment<AllCommentsFragment>("allComments/{optionId}") {
                    // Describes the {optionId} placeholder in the route pattern, with the default
                    // (string) type.
                    argument("optionId") { type = NavType.StringType }
                }
            }
        }
    }
}
