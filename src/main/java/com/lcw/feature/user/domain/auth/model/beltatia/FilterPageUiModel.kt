/*
 * Groups a page's user filters under that page's string id, so they can be parcelled together.
 */
package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterPageUiModel(
    val pageId: String,
    val userFilters: List<UserFilterUiModel>,
) : Parcelable
