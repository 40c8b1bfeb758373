/*
 * Keeps the state of an expandable comment filter list of headers and options, where an option's
 * groupId matches its header's id. updateOptionSelection sets one option's selection, then
 * rebuilds that option's header (filtered flag, count text, summary) and every option's
 * accessibility description. groupOptionsUnderHeaders builds the visible order, placing each
 * expanded header's options under it. mergeWithPreviousSelections copies earlier state onto a
 * fresh list, matching headers by id and options by group and name. filterByQuery narrows the list
 * to matching options and their headers, and buildSelectedOptionMaps turns the selections into
 * single-entry maps keyed by header id.
 */
package app.comment.filter2

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel.HeaderUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel.OptionUiModel
import com.belrator.android.R
import extensions.orFalse
import kotlinx.collections.immutable.toImmutableList
import app.locale.LocalizedStrings

class CommentFilterMapper(
    val stringResourceManager: LocalizedStrings,
) {
    fun updateOptionSelection(
        isSelected: Boolean,
        optionUiModel: OptionUiModel,
        list: List<CommentExpandableFilterUiModel>,
    ): List<CommentExpandableFilterUiModel> {
        val groupId = optionUiModel.groupId

        // An option is matched by group and name together, so an option with the same name in
        // another group keeps its state.
        val updatedList =
            list.map { item ->
                if (item is OptionUiModel &&
                    item.groupId == groupId &&
                    item.name == optionUiModel.name
                ) {
                    item.copy(isSelected = isSelected)
                } else {
                    item
                }
            }

        // This counts on the updated list so the new state is included: two already selected plus
        // this one newly selected gives 3.
        val selectedCount =
            updatedList.filterIsInstance<OptionUiModel>()
                .count { it.groupId == groupId && it.isSelected }

        val updatedHeaders =
            updatedList.map { item ->
                when {
                    // Only the toggled option's own header is rebuilt; every other header keeps
                    // its flag, count and summary.
                    item is HeaderUiModel && item.id == groupId -> {
                        val isFiltered = selectedCount > 0
                        val newSubFilterText =
                            if (groupId == "starScore") {
                                joinSelectedOptionNames(groupId, updatedList)
                            } else {
                                joinSelectedOptionValues(groupId, updatedList)
                            }

                        item.copy(
                            isFiltered = isFiltered,
                            subFilterText = newSubFilterText,
                            countText = stringResourceManager.formatString(R.string.brackets, selectedCount.toString()),
                        )
                    }

                    // Every option in every group gets its description rebuilt from its current
                    // isSelected, not just the toggled one.
                    item is OptionUiModel -> {
                        val description =
                            if (item.isSelected) {
                                stringResourceManager.formatString(R.string.accessibilitySelectedWithData, item.name)
                            } else {
                                stringResourceManager.formatString(R.string.accessibilityUnselectedWithData, item.name)
                            }

                        item.copy(
                            filterNameContentDescription = description,
                        )
                    }

                    else -> item
                }
            }
        return updatedHeaders
    }

    private fun joinSelectedOptionValues(groupId: String, list: List<CommentExpandableFilterUiModel>): String =
        getFilterSummary(groupId, list)

    /** The star score header's summary: the selected options' names. */
    fun getStarScoreSummary(groupId: String, list: List<CommentExpandableFilterUiModel>): String =
        joinSelectedOptionNames(groupId, list)

    private fun joinSelectedOptionNames(groupId: String, list: List<CommentExpandableFilterUiModel>): String {
        return list.filterIsInstance<OptionUiModel>()
            .filter { it.groupId == groupId && it.isSelected }
            .joinToString(", ") { it.name }
    }

    fun groupOptionsUnderHeaders(
        selectedHeader: HeaderUiModel?,
        list: List<CommentExpandableFilterUiModel>,
    ): List<CommentExpandableFilterUiModel> {
        // Only the tapped header opens, and only if it was closed; every other header collapses.
        val headerRecalculated =
            list.map {
                if (it is HeaderUiModel) {
                    // If header A is tapped while collapsed, !false && id match makes only A
                    // expand. If A is tapped while expanded, every header gets false. A null
                    // selectedHeader also collapses all.
                    it.copy(
                        isExpanded = !(selectedHeader?.isExpanded).orFalse() && it.id == selectedHeader?.id,
                    )
                } else {
                    it
                }
            }
        val optionsByGroupId =
            headerRecalculated.filterIsInstance<OptionUiModel>()
                .groupBy { it.groupId }

        // Output follows the headers' input order, and options keep their relative order inside a
        // group. Options whose groupId has no header are dropped.
        val headers = headerRecalculated.filterIsInstance<HeaderUiModel>()
        return headers.flatMap { header ->
            val headerList = listOf(header)
            // A collapsed header contributes only itself, so its options are absent from the
            // returned list.
            val optionList = if (header.isExpanded) optionsByGroupId[header.id].orEmpty() else emptyList()
            headerList + optionList
        }
    }

    fun mergeWithPreviousSelections(
        previousList: List<CommentExpandableFilterUiModel>,
        responseList: List<CommentExpandableFilterUiModel>,
    ): List<CommentExpandableFilterUiModel> {
        // The result keeps responseList's items and order. Entries of previousList with no
        // counterpart in the response are lost.
        return responseList.map { item ->
            when (item) {
                is HeaderUiModel -> {
                    // A header not found in previousList starts unfiltered and collapsed, with
                    // empty count and summary texts.
                    val oldHeader = previousList.find { it is HeaderUiModel && it.id == item.id } as? HeaderUiModel
                    item.copy(
                        isFiltered = oldHeader?.isFiltered ?: false,
                        countText = oldHeader?.countText ?: "",
                        subFilterText = oldHeader?.subFilterText ?: "",
                        isExpanded = oldHeader?.isExpanded ?: false,
                    )
                }

                is OptionUiModel -> {
                    val old = previousList.find { it is OptionUiModel && it.groupId == item.groupId && it.name == item.name } as? OptionUiModel
                    item.copy(
                        isSelected = old?.isSelected ?: item.isSelected,
                        filterNameContentDescription = old?.filterNameContentDescription.orEmpty(),
                    )
                }

                else -> item
            }
        }
    }

    /**
     * The full list with the state the visible list shows (its headers' and options' selections)
     * carried over, so a search runs over every filter.
     */
    fun mergeFilterLists(
        visibleList: List<CommentExpandableFilterUiModel>,
        fullList: List<CommentExpandableFilterUiModel>,
    ): List<CommentExpandableFilterUiModel> = mergeWithPreviousSelections(visibleList, fullList)

    /**
     * The options whose name holds [query] (any case), each under its header; a blank query keeps
     * the whole list.
     */
    fun filterByQuery(query: String, list: List<CommentExpandableFilterUiModel>): List<CommentExpandableFilterUiModel> {
        // isBlank also covers whitespace-only queries, so "  " returns the list unchanged.
        if (query.isBlank()) return list
        val matches = list.filterIsInstance<OptionUiModel>().filter { it.name.contains(query, ignoreCase = true) }
        val groups = matches.map { it.groupId }.toSet()
        // && binds tighter than ||, so a header is kept when any option in its group matched.
        // Options are kept by equality with a matched one.
        return list.filter { it is HeaderUiModel && it.id in groups || it in matches }
    }

    companion object {
        /** A header's summary: its selected options' values, the count text for sizes. */
        fun getFilterSummary(groupId: String, list: List<CommentExpandableFilterUiModel>): String {
            return list.filterIsInstance<OptionUiModel>()
                .filter { it.groupId == groupId && it.isSelected }
                .joinToString(", ") { if (groupId == "size") it.starCountText else it.name }
        }

        // Star score and size filters send their count text instead of the option name.
        fun buildSelectedOptionMaps(list: List<CommentExpandableFilterUiModel>): List<Map<String, String>> {
            // If two headers share an id, associateBy keeps the last one.
            val headerMap = list.filterIsInstance<HeaderUiModel>().associateBy { it.id }

            return list
                .filterIsInstance<OptionUiModel>()
                .filter { it.isSelected }
                .mapNotNull { option ->
                    val header = headerMap[option.groupId]
                    if (header != null) {
                        // Each selected option yields its own map, so two selected sizes give two
                        // maps with the same "size" key, each holding its starCountText.
                        hashMapOf(
                            header.id to if (option.groupId == "starScore" || option.groupId == "size") {
                                option.starCountText
                            } else {
                                option.name
                            },
                        )
                    } else {
                        // A selected option whose group has no header in the list is left out of
                        // the result.
                        null
                    }
                }.toImmutableList()
        }
    }
}
