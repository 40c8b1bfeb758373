/*
 * Carries out one of three account follow-ups, chosen by kind: kind 0 recounts unread
 * notifications into the toggle state, kind 1 sends the home reload and reloads the feature
 * toggles, and any other kind refreshes payment state and then recounts. The value passed to
 * collect is never read, so kind alone decides what runs.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.accountmodel.UiState
import app.splash.BottomNavigationState
import com.lcw.feature.checkout.domain.model.notification.NotificationListUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsCollector(
    private val kind: Int,
    private val viewModel: AccountViewModel,
) {

    suspend fun collect(value: Any?) {
        when (kind) {
            // Recount unread notifications and refresh the badge state
            0 -> {
                val res = viewModel.stringResources
                val client = viewModel.messagingClient
                // The messaging client is called under withContext(client.e), and its result is
                // cast to NotificationListUiModel, so any other result type throws; an entry
                // counts as unread when isRead is false.
                val unreadCount = (withContext(client.e) { client.invoke() } as NotificationListUiModel)
                    .notificationList.count { !it.isRead }

                // Example: 3 unread entries set the count to 3 and give the formatted description
                // with "3"; 0 unread entries give the plain description.
                viewModel.toggleState.update { currentState ->
                    currentState.copy(
                        unReadNotificationCount = unreadCount,
                        notificationAccessibility = if (unreadCount > 0) {
                            res.formatString(
                                R.string.accessibilityNotificationsWithNotification,
                                unreadCount.toString()
                            )
                        } else {
                            res.getString(R.string.accessibilityNotifications)
                        }
                    )
                }
            }

            1 -> {
                viewModel.bottomNavigationState.setSelected(BottomNavigationState.RELOAD)
                viewModel.userSession.emit(UiState.OnProgressBar)
                viewModel.loadFeatureToggles()
            }

            else -> {
                viewModel.collectPaymentState()
                // The recount runs in a new coroutine in the view model's scope, so collect
                // returns without waiting for it.
                viewModel.viewModelScope.launch {
                    NotificationsCollector(0, viewModel).collect(this)
                }
            }
        }
    }
}
