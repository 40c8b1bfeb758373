/*
 * Registers the notifications screen in a navigation graph: contribute adds a
 * NotificationsFragment destination, typed by ScreenDestination.Notifications, to the given
 * builder.
 */
package notification

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import checkout.notifications.NotificationsFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

class NotificationsFeature : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<NotificationsFragment, ScreenDestination.Notifications>()
    }
}
