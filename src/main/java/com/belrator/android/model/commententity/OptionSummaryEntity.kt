/*
 * Holds a response whose "data" list has one CommentSummaryData per option, next to BaseEntity's
 * fields.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

class OptionSummaryEntity(
    @SerializedName("data") var data: List<CommentSummaryData>
) : BaseEntity()
