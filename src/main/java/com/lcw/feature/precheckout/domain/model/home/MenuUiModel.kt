/*
 * Pairs a brands CategoryUiModel with a list of CategoryComponent entries; the no-argument
 * constructor fills every nested field with empty lists, empty strings, false, and -1 or 0 ids, so
 * a caller gets a complete menu object that holds no categories and no brand items.
 */
package com.lcw.feature.precheckout.domain.model.home

import android.os.Parcelable
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuUiModel(
    val brands: CategoryUiModel,
    val categories: ArrayList<CategoryComponent>,
) : Parcelable {
    // Empty menu used as a placeholder before real data is available
    constructor() : this(
        CategoryUiModel(
            ArrayList(), ArrayList(), "", -1, -1L, "", false, ArrayList(), 0L,
            SubMenuItemUiModel(
                ArrayList(), -1, FontUiModel(false, false, false), -1L, "", false, -1,
                "", "", -1L, 0L, -1L, "", false, "", "", -1L, ""
            ),
            ArrayList(), ArrayList(), "", "", ArrayList(), ""
        ),
        ArrayList()
    )
}
