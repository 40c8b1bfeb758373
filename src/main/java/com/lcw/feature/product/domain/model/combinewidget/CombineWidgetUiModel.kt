/*
 * Parcelable widget with a title and a nullable list of outfit groups; the no-argument constructor
 * gives an empty list and an empty title.
 */
package com.lcw.feature.product.domain.model.combinewidget

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CombineWidgetUiModel(
    val items: List<CombineOutFitsUiModel>?, val title: String
) : Parcelable {
    constructor() : this(
        emptyList(), ""
    )
}
