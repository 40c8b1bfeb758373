package app.deeplink2

import analytics.AnalyticsTracker
import android.net.Uri
import androidx.navigation.NavController
import app.navigation2.AppNavigator
import app.session4.CustomerSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Opens the screen that an app link names: a link with a viewKey query opens that landing page,
 * any other link the landing page of its last path segment.
 */
class DeeplinkRouter(
    val navigator: AppNavigator,
    val sessionStore: CustomerSessionStore,
    val analytics: AnalyticsTracker,
) {
    private val scope = MainScope()

    @Suppress("UNCHECKED_CAST")
    fun route(uri: Uri, navController: NavController) {
        val navigation = if (uri.getQueryParameter("viewKey") != null) {
            ViewKeyNavigation(uri, this, navController, null)
        } else {
            PathSegmentNavigation(uri, this, navController, null)
        }
        scope.launch(block = navigation as suspend CoroutineScope.() -> Unit)
    }
}
