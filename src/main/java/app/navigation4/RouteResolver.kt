/*
 * Turns a route string into an androidx.navigation app URI and matches it against the lazily
 * loaded w_2 with the shared arguments map, producing a y_2 or null.
 */
package app.navigation4

import android.net.Uri
import app.nav.w_2
import app.nav.y_2
import app.nav.z_2

class RouteResolver(
    val navigator: z_2,
) {
    var startRoute: String? = null
    var destinationId: Int = 0
    var routeName: String? = null
    var graphFlow: Lazy<w_2?>? = null
    val deepLinks = ArrayList<Any>()
    val arguments = LinkedHashMap<String, Any>()

    fun resolveRoute(route: String): y_2? {
        // Reading value runs the lazy initializer. A missing graphFlow or a null graph ends with
        // null.
        val nav = graphFlow?.value ?: return null
        val uri = Uri.parse("android-app://androidx.navigation/" + route)
        val bundle = nav.d(uri, arguments) ?: return null
        return y_2(navigator, bundle, nav.p, nav.b(uri), false, -1)
    }
}
