/*
 * Parcelable wrapper around a read-only List of LiveSuperAppUiModel items, kept under result.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class SuperAppListUiModel(
    public val result: List<LiveSuperAppUiModel>
) : Parcelable
