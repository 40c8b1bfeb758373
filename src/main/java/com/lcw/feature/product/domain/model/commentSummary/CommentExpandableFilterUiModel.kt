package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcelable
import comment.ui.ExpandableFilterType
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over header and option rows is exhaustive. Each subclass is parceled
 * separately and carries its own viewType.
 */
sealed class CommentExpandableFilterUiModel : Parcelable {
    /**
     * Option rows keep selection state; header rows keep expansion state.
     */
    @Parcelize
    data class OptionUiModel(
        val groupId: String,
        val name: String,
        val itemCount: Int,
        val isSelected: Boolean,
        val isStarFilter : Boolean,
        val count: String,
        val filterNameContentDescription: String,
        val startCountText: String,
        val viewType: ExpandableFilterType,
    ) : Parcelable, CommentExpandableFilterUiModel() {
        /** The star count text under the name the filter mapper reads it by. */
        val starCountText: String get() = startCountText

        /** The group (its header's id) and the option's name, under the names the comment screen reads them by. */
        val headerKey: String get() = groupId
        val title: String get() = name

        /** The comment screen's copy with a new content description. */
        fun copy(contentDescription: String): OptionUiModel = copy(filterNameContentDescription = contentDescription)
    }
    @Parcelize
    data class HeaderUiModel(
        val id: String,
        val title: String,
        val isExpanded: Boolean,
        val isFiltered: Boolean,
        val subFilterText: String,
        val countText: String,
        val viewType: ExpandableFilterType,
    ) : Parcelable, CommentExpandableFilterUiModel() {
        /** The header's identity, under the name the filter list compares its rows by. */
        val headerType: String get() = id

        /** The header's id under the name the comment screen reads it by. */
        val key: String get() = id

        /** The comment screen's copy with its group's selection: whether any option is selected, their summary and the count text. */
        fun copy(hasSelectedOption: Boolean, selectionSummary: String, selectedCountText: String): HeaderUiModel =
            copy(isFiltered = hasSelectedOption, subFilterText = selectionSummary, countText = selectedCountText)
    }
}
