/*
 * Parcelable title plus a list of attention entries, passable in Android bundles.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class AttentionInfoMessageUiModel(
    val title: String,
    val attentionList: ArrayList<AttentionUiModel>
) : Parcelable {
    /**
     * Builds an empty title and an empty list.
     */
    constructor() : this("", ArrayList())
}
