package navigator

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options that pop the back stack up to [route] before the new screen opens; kind 1
 * pops [route] itself too.
 */
class PopUpToRoute(private val route: String, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(route) { inclusive = kind == 1 }
    }
}
