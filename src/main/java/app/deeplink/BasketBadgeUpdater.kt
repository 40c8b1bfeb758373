/*
 * Feeds bottom-navigation state events into NavigationEventHandler and keeps the basket tab's
 * badge in step with a count. start collects the state manager's events, handling each one and
 * then consuming it. startWhenStarted runs that collection only while the activity is started and
 * starts it again after each restart. update works on its own and only touches the basket badge.
 */
package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import java.util.Locale
import app.text.toLocalizedString
import kotlinx.coroutines.flow.collect

class BasketBadgeUpdater(
    private val activity: MainActivity
) {
    suspend fun start() {
        val stateManager = activity.bottomNavigationStateManager

        stateManager.events.collect { event ->
            NavigationEventHandler(activity).handle(event)
            // Consume runs only after handle returns, so an exception thrown by handle skips it.
            stateManager.consume(event)
        }
    }

    suspend fun startWhenStarted() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            start()
        }
    }

    suspend fun update(count: Int) {
        when {
            // A count of zero or less removes the badge rather than showing zero.
            count <= 0 -> activity.binding.bottomNavigation.removeBadge(R.id.navigation_basket)
            else -> {
                val badge = activity.binding.bottomNavigation.getOrCreateBadge(R.id.navigation_basket)
                badge.setHorizontalOffset(
                    activity.resources.getDimensionPixelSize(R.dimen.padding_x_small)
                )
                badge.setVerticalOffset(
                    activity.resources.getDimensionPixelSize(R.dimen.padding_x_small)
                )
                badge.setText(count.toLocalizedString(Locale.US))
                badge.setBackgroundColor(activity.getColor(R.color.lcwNewBlack))
            }
        }
    }
}
