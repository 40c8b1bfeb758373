package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nested in CreateProfilePelriRoUiModel, so it must stay Parcelable.
 */
@Parcelize
data class ProfileDataUiModel(val profileHash: String,
                              val profileName: String,
                              val gender: String,
                              val avatarHash: String): Parcelable
