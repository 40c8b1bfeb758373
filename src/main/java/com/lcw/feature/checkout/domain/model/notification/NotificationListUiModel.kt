package com.lcw.feature.checkout.domain.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/***
 * NotificationListUiModel class contains the Notification List
 * @param notificationList: List of all notifications
 */
@Parcelize
public data class NotificationListUiModel(
  public val notificationList: List<NotificationUiModel>,
  public val isEmptyNotificationList: Boolean
) : Parcelable
