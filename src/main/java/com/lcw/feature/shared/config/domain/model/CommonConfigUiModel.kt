package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Settings shared by every screen. */
@Parcelize
data class CommonConfigUiModel(
    val appIcon: String,
    val contactSupport: ContactSupportUiModel,
    val homePageRefreshTimer: Int,
    val languageCreationVersion: Long,
    val lastForceUpdatedVersion: String,
    val validationConfig: ValidationConfigUiModel,
    val customerServicePhoneNumber: String,
    val customerServicePhoneNumberSecond: String,
) : Parcelable {
    /** The phone field's settings (its mask and pattern) under the name the add-address form reads them by. */
    val phoneConfig: ValidationConfigUiModel get() = validationConfig

    /** The same settings under the name the auth screen's start (CheckoutLambda kind 18) reads its validators' pattern from. */
    val validationRules: ValidationConfigUiModel get() = validationConfig

    /** The translations' version under the name the config sync compares with the stored one. */
    val languageVersion: Long get() = languageCreationVersion
}
