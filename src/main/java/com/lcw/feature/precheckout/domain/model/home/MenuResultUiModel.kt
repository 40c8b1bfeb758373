/*
 * Wraps a MenuUiModel so that a menu result can be passed around as a Parcelable.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuResultUiModel(
    val menu: MenuUiModel,
) : Parcelable
