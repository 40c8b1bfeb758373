/*
 * Parcelable rating summary keyed by optionId, holding two Double score fields and a total comment
 * count.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class PinSearchOptionSummaryUiModel(
    public val avgScoreAsDouble: Double,
    public val totalCommentCount: Int,
    public val avgScore: Double,
    public val optionId: Long
) : Parcelable
