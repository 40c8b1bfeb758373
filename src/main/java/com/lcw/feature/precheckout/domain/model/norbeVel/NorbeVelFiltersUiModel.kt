/*
 * Describes one filter group: its title, id, an Int filter type, state flags and its options.
 */
package com.lcw.feature.precheckout.domain.model.norbeVel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only title, isLastFilter, id, isSelected and filterType must be given; the other flags default
 * to false and itemList to a new empty list.
 */
@Parcelize
data class NorbeVelFiltersUiModel(
    val title: String,
    val isLastFilter: Boolean,
    val id: String,
    val isSelected: Boolean,
    val isActive: Boolean = false,
    val isOpen: Boolean = false,
    val filterType: Int,
    val itemList: ArrayList<NorbeVelFilterItemUiModel> = ArrayList(),
    val isFilterClicked: Boolean = false,
    val shouldVisibleFilterLayout: Boolean = false
) : Parcelable
