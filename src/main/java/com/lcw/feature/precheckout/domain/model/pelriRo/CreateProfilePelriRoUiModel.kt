/*
 * Wraps one ProfileDataUiModel so a created profile parcels as a whole.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateProfilePelriRoUiModel(val profileData: ProfileDataUiModel): Parcelable
