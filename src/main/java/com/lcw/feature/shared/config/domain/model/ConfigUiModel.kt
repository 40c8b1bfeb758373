/*
 * Bundles seven config sections into one immutable value that can travel between Android
 * components as a Parcel.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes this value to a Parcel and reads it back.
 */
@Parcelize
data class ConfigUiModel(
    val appUrls: AppUrlsUiModel,
    val applicationHandler: ApplicationHandlerUiModel,
    val commonConfig: CommonConfigUiModel,
    val informationMode: InformationModeUiModel,
    val maintenanceMode: MaintenanceModeUiModel,
    val securityConfig: SecurityConfigUiModel,
    val appFeatures: AppFeaturesUiModel,
) : Parcelable
