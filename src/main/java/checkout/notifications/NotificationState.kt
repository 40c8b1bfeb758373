/*
 * Notification list plus title, search hint and not-found text; the three texts default to blank.
 */
package checkout.notifications

import com.lcw.feature.checkout.domain.model.notification.NotificationListUiModel

data class NotificationState(
  val notificationListUiModel: NotificationListUiModel,
  val title: String = "",
  val searchHint: String = "",
  val notFoundMessage: String = "",
)
