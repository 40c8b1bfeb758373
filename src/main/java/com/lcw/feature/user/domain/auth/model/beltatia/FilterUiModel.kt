/*
 * Holds one filter with its item list, display order, type and just-selected flag, parcelable for
 * passing in a Bundle.
 */
package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterUiModel(
    val displayOrder: Int,
    val filterId: String,
    val filterItems: List<FilterItemUiModel>,
    val filterType: String,
    val id: Long,
    val instanceType: String,
    val justSelected: Boolean,
    val title: String,
) : Parcelable
