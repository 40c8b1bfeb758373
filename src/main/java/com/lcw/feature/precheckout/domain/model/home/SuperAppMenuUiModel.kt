/*
 * Parcelable wrapper holding one MenuResultUiModel under result, so it fits in a Bundle.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppMenuUiModel(
    public val result: MenuResultUiModel
) : Parcelable
