/*
 * Parcelable wrapper for a list of profile models, able to travel in an Android Bundle.
 */
package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilesUiModel(
    val profiles: List<ProfileUiModel>
) : Parcelable
