/*
 * Describes one app entry: its id, name, display order, theme and button text colors, deep link,
 * tab bar images and icon, font and type ids, splash content, and default and selected flags.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveSuperAppUiModel(
    val id: Long,

    val appName: String,

    val displayOrder: Int,

    val themeColor: String,

    val buttonTextColor: String,

    val deepLinkUrl: String,

    val tabbarRectangle: String,

    val tabbarSquare: String,

    val tabbarImage: String,

    val tabbarIcon: String,

    val fontTypeId: Long,

    val splashUiModel: SplashUiModel,

    val superAppTypeId: Long,
    val isDefault: Boolean,
    val isSelected: Boolean,
) : Parcelable
