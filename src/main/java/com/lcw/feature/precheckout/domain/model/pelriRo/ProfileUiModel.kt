package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so ProfileUiModel() is valid. Its birthyear is then -1, not null.
 */
@Parcelize
data class ProfileUiModel (
    val selectedAvatarUrl: String = "",
    val hash: String = "",
    val name: String = "",
    val birthyear: Int = -1,
    val gender: String = "",
    val lastUpdated: Boolean = false,
    val myself: Boolean = false,
    val myselfText: String = "",
    val avatarHash: String = ""
) : Parcelable
