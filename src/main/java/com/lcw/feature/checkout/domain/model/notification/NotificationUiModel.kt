package com.lcw.feature.checkout.domain.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/***
 * NotificationUiModel class each notification contains the below params
 * @param campID: Campaign id
 * @param campType: Campaign type
 * @param createdAt: Notification creation time
 * @param deepLinks: links for navigation to different screens
 * @param message: Notification more details about internal campaign
 * @param title: Notification title about internal campaign
 * @param isRead: is already read notification
 */
@Parcelize
@Serializable
public data class NotificationUiModel(
  public val campID: Long = -1L,
  public val campType: String = "",
  public val createdAt: String? = "",
  public val deepLinks: DeepLinksUiModel? = null,
  public val message: String = "",
  public val title: String = "",
  public val valiantID: Long = -1L,
  public val imageURL: String? = "",
  public val type: Long = 0L,
  public val ago: String = "",
  public val isRead: Boolean = false,
) : Parcelable
