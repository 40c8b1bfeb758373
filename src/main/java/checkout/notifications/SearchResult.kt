/*
 * Effect carrying the notifications to show after a search, or all of them.
 */
package checkout.notifications

import com.lcw.feature.checkout.domain.model.notification.NotificationUiModel

data class SearchResult(
  val filteredNotifications: List<NotificationUiModel>
) : SearchOutcome
