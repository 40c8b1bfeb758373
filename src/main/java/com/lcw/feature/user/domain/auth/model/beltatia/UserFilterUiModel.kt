package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * personalFilter is nested, so parcelling this also writes the full personal filter.
 */
@Parcelize
data class UserFilterUiModel(
    val filterName: String,
    val personalFilter: PersonalFilterUiModel,
) : Parcelable {
    /** The saved filter under the name the saved filters view model reads it by. */
    val filter: PersonalFilterUiModel get() = personalFilter

    /** The personal filter under the name the product list's view model reads it by. */
    val result: PersonalFilterUiModel get() = personalFilter

    /** The personal filter under the name the list's older product request reads it by. */
    val defaultFilter: PersonalFilterUiModel get() = personalFilter
}
