package app.filter2

import app.codec2.coerce
import app.codec2.orFalse
import app.parcel.FilterSelection
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.FilterItemUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel

class FilterListProcessor(
    val dataSource: OptionSource,
    settings: FilterSettings,
    resultMapper: ResultMapper,
    val policy: SelectedOptionJoiner,
    val tracker: StringResourceProvider,
    val expansionState: StringResourceHolder,
) {
    /**
     * [list]의 선택 상태를 초기화한 복사본을 만든다.
     *
     * - OptionUiModel, SortInformationUiModel은 선택 해제한다.
     * - SortOptionUiModel은 목록의 첫 번째 SortOptionUiModel과 key가 같을 때만 선택된다.
     * - RangeOptionUiModel의 minValue/maxValue를 [min]/[max]로 바꾼다.
     * - HeaderUiModel은 접고(expanded/visible = false) note를 비우며, 첫 번째 SortOptionUiModel의
     *   groupId와 key가 같은 헤더에만 그 정렬 옵션의 value를 description으로 넣는다.
     *
     * @param list 초기화할 필터 리스트
     * @param min RangeOptionUiModel에 넣을 minValue
     * @param max RangeOptionUiModel에 넣을 maxValue
     * @return 초기화된 새 리스트
     */
    fun applyFilterSelections(
        list: List<FilterExpandableUiModel>,
        min: Float,
        max: Float
    ): ArrayList<FilterExpandableUiModel> {
        val firstSortOption = list.filterIsInstance<FilterExpandableUiModel.SortOptionUiModel>().firstOrNull()
        return list.map { model ->
            when (model) {
                is FilterExpandableUiModel.OptionUiModel -> model.copy(isSelected = false)
                is FilterExpandableUiModel.SortOptionUiModel -> {
                    // Any sort option sharing the first one's key is also selected, so duplicate
                    // keys give several selections.
                    model.copy(isSelected = model.title == firstSortOption?.title)
                }
                is FilterExpandableUiModel.SortInformationUiModel -> {
                    model.copy(isSelected = false)
                }
                is FilterExpandableUiModel.RangeOptionUiModel -> {
                    // Only the bounds are reset. The user's selectedMin and selectedMax carry over
                    // unchanged and may fall outside the new min/max.
                    model.copy(
                        selectedMinPrice = model.selectedMinPrice,
                        selectedMaxPrice = model.selectedMaxPrice,
                        minPrice = min,
                        maxPrice = max
                    )
                }
                is FilterExpandableUiModel.HeaderUiModel ->
                    model.copy(
                        isExpanded = false,
                        isVisible = false,
                        description = if (model.filterId == firstSortOption?.key) firstSortOption?.subTitle.orEmpty() else "",
                        note = ""
                    )

            }
        }.toCollection(ArrayList())
    }

    /**
     * [list] 내 첫 번째 RangeOptionUiModel의 minValue/maxValue를 정수로 바꾸고
     * 각각 [coerce]를 거친 값을 반환한다.
     *
     * @return (min, max) 쌍. RangeOptionUiModel이 없으면 [coerce]에 null이 전달된다.
     */
    fun getRangeBounds(list: List<FilterExpandableUiModel>): Pair<Int?, Int?> {
        val modelX = list.filterIsInstance<FilterExpandableUiModel.RangeOptionUiModel>().firstOrNull()
        // toInt truncates toward zero. For example, 12.9f becomes 12 and -0.5f becomes 0. A
        // missing range model passes null to coerce.
        val minValueInt = coerce(modelX?.minPrice?.toInt())
        val maxValueInt = coerce(modelX?.maxPrice?.toInt())
        return minValueInt to maxValueInt
    }

    /**
     * [list] 내에서 첫 번째 _선택된 `SortOptionUiModel`_ 의 key 문자열을 추출한다.
     *
     * @return 선택된 SortOption의 key (없으면 빈 문자열)
     */
    fun getSelectedSortKey(list: List<FilterExpandableUiModel>): String {
        val key = list.filterIsInstance<FilterExpandableUiModel.SortOptionUiModel>()
            .firstOrNull { it.isSelected }?.title
        return key.orEmpty()
    }

    /**
     * [list] 내에서 category가 PRICE_FILTER가 아니고 isError가 아닌 HeaderUiModel 중
     * description이 비어 있지 않은 항목이 하나라도 있는지 반환한다.
     *
     * @return 그런 헤더가 있으면 true, 아니면 false
     */
    fun hasHeaderDescriptions(list: List<FilterExpandableUiModel>): Boolean {
        val headerModels = list.filterIsInstance<FilterExpandableUiModel.HeaderUiModel>()
        val filteredHeaders = mutableListOf<FilterExpandableUiModel.HeaderUiModel>()
        for (header in headerModels) {
            // This is an exact, case-sensitive match on the category string. Price and error
            // headers never count.
            if (header.category != "PRICE_FILTER" && !header.isError) {
                filteredHeaders.add(header)
            }
        }
        return filteredHeaders.isNotEmpty() &&
                filteredHeaders.any { it.description.isNotEmpty() }
    }

    /**
     * [list] 내 첫 번째 RangeOptionUiModel의 groupId와 key가 같은 첫 HeaderUiModel을 찾아
     * 그 description이 비어 있지 않은지 확인한다.
     *
     * @param list 전체 필터 리스트
     * @return 해당 헤더가 있고 description이 비어 있지 않으면 true, 아니면 false
     */
    fun isRangeHeaderDescribed(list: List<FilterExpandableUiModel>): Boolean {
        val rangeModel = list.filterIsInstance<FilterExpandableUiModel.RangeOptionUiModel>().firstOrNull()
        val headerByKey =
            list.filterIsInstance<FilterExpandableUiModel.HeaderUiModel>()
                .firstOrNull { it.filterId == rangeModel?.parentId }
        // orFalse turns "no matching header" (null) into false.
        return headerByKey?.description?.isNotEmpty().orFalse()
    }

    /**
     * [list] 내 첫 번째 SortOptionUiModel이 선택되지 않은 상태인지 판별한다.
     *
     * @return 첫 번째 정렬 옵션이 선택되지 않았으면 true, 선택되었거나 정렬 옵션이 없으면 false
     */
    fun isSortOptionUnselected(list: List<FilterExpandableUiModel>): Boolean {
        // An empty list or a list without sort options counts as selected (false), not unselected.
        val firstSortOption = list.filterIsInstance<FilterExpandableUiModel.SortOptionUiModel>().firstOrNull()
            ?: return false
        return !firstSortOption.isSelected
    }

    /**
     * [list]에서 선택되었고 ALL_SELECTED가 아닌 OptionUiModel을 headerKey별로 묶어
     * FilterUiModel 리스트를 만든다.
     *
     * - 같은 key의 HeaderUiModel이 없는 그룹은 결과에서 빠진다.
     * - 각 OptionUiModel은 FilterItemUiModel로 변환된다.
     *
     * @param list 입력 필터 리스트
     * @return headerKey별 FilterUiModel 리스트 (그룹이 처음 나온 순서)
     */
    fun buildFilterGroups(list: List<FilterExpandableUiModel>): ArrayList<FilterUiModel> {
        // associateBy keeps the last header for a duplicated key. applySelectedOptions matches the
        // first one instead.
        val headerMap = list.filterIsInstance<FilterExpandableUiModel.HeaderUiModel>().associateBy { it.filterId }
        val optionList = mutableListOf<FilterExpandableUiModel>()
        for (option in list) {
            // Selected options marked ALL_SELECTED are left out, so a header with only such
            // options gets no group.
            if (option is FilterExpandableUiModel.OptionUiModel && option.isSelected && option.filterSelection != FilterSelection.ALL_SELECTED) {
                optionList.add(option)
            }
        }
        // mutableMapOf keeps insertion order, so the groups come out in the order their first
        // selected option appears.
        val grouped = mutableMapOf<String, MutableList<FilterExpandableUiModel>>()
        for (opt in optionList) {
            val key = if (opt is FilterExpandableUiModel.OptionUiModel)
                opt.parentId.orEmpty() else ""
            grouped.getOrPut(key) { mutableListOf() }.add(opt)
        }
        val filterGroups = ArrayList<FilterUiModel>()
        for ((headerKey, itemList) in grouped) {
            val headerModel = headerMap[headerKey]
            val filterModel =
                if (headerModel != null)
                    // The arguments are positional, so reordering FilterUiModel's parameters would
                    // silently shift values of the same type.
                    FilterUiModel(
                        headerModel.sortOrder,
                        headerModel.filterType,
                        headerModel.title.orEmpty(),
                        false,
                        headerKey,
                        headerModel.category,
                        itemList.mapNotNull { fItem ->
                            if (fItem is FilterExpandableUiModel.OptionUiModel) {
                                // The arguments are positional. optionValue fills two slots, and
                                // the rest are fixed "" or -1 values that do not depend on the
                                // option.
                                FilterItemUiModel(
                                    "",
                                    -1L,
                                    -1L,
                                    fItem.attributeValue.orEmpty(),
                                    fItem.attributeId,
                                    fItem.attributeName.orEmpty(),
                                    fItem.displayValue,
                                    -1L,
                                    -1L,
                                    fItem.attributeValue.orEmpty(),
                                    "",
                                    "",
                                    -1,
                                    -1,
                                    fItem.sortOrder,
                                    fItem.optionValueType,
                                    fItem.count,
                                    ArrayList(),
                                )
                            } else null
                        },
                        false,
                        "",
                    ) else null
            if (filterModel != null) {
                filterGroups.add(filterModel)
            }
        }
        return filterGroups
    }


    /**
     * [headerModel]과 key가 같은 헤더는 [headerModel]의 expanded를 반전한 값으로, 나머지 헤더는
     * 접힌 상태로 바꾼 뒤, 헤더 순서대로 평탄화한 리스트를 만든다.
     *
     * - 각 헤더 다음에는 펼쳐진 경우에만 그 헤더 key에 속한 OptionUiModel, SortOption/SortInformation,
     *   RangeOptionUiModel 순으로 항목이 붙는다.
     * - 어느 헤더에도 속하지 않은 항목은 결과에서 빠진다.
     *
     * @param headerModel 펼침 상태를 바꿀 헤더 (null이면 모든 헤더가 접힘)
     * @param expandableFilterList 원본 필터 리스트
     * @return 새로 구성된 리스트
     */
    fun regroupFilters(
        headerModel: FilterExpandableUiModel.HeaderUiModel?,
        expandableFilterList: List<FilterExpandableUiModel>,
    ): ArrayList<FilterExpandableUiModel> {
        val modifiedList = expandableFilterList.map { model ->
            if (model is FilterExpandableUiModel.HeaderUiModel) {
                // The && short-circuits, so headerModel!! is reached only after a key match. The
                // new state is the inverse of the passed-in header's expanded flag, not of the
                // list entry's flag. Every other header collapses, so at most the matched key
                // stays open.
                model.copy(isExpanded = model.filterId == headerModel?.filterId && !headerModel!!.isExpanded)
            }
            else {
                model
            }
        }
        val normalOpts = mutableListOf<FilterExpandableUiModel.OptionUiModel>()
        for (model in modifiedList) {
            if (model is FilterExpandableUiModel.OptionUiModel) {
                normalOpts.add(model)
            }
        }
        val normalOptionsMap = normalOpts
            .groupBy { it.parentId }
        val sortOptionList = mutableListOf<FilterExpandableUiModel>()
        for (model in modifiedList) {
            if (model is FilterExpandableUiModel.SortOptionUiModel || model is FilterExpandableUiModel.SortInformationUiModel) {
                sortOptionList.add(model)
            }
        }
        val sortOptionsMap = sortOptionList
            .groupBy {
                when (it) {
                    is FilterExpandableUiModel.SortOptionUiModel -> it.key
                    is FilterExpandableUiModel.SortInformationUiModel -> it.key
                    else -> ""
                }
            }
        val rangeOpts = mutableListOf<FilterExpandableUiModel.RangeOptionUiModel>()
        for (model in modifiedList) {
            if (model is FilterExpandableUiModel.RangeOptionUiModel) {
                rangeOpts.add(model)
            }
        }
        val rangeOptionsMap = rangeOpts.groupBy { it.parentId }
        val headerListList = mutableListOf<FilterExpandableUiModel.HeaderUiModel>()
        for (model in modifiedList) {
            if (model is FilterExpandableUiModel.HeaderUiModel) {
                headerListList.add(model)
            }
        }
        val flatList = ArrayList<FilterExpandableUiModel>()
        // Output order follows header order. Items whose headerKey or groupId matches no header
        // are dropped. If two headers share a key, each gets the same children.
        for (headerVar in headerListList) {
            val header = headerVar
            val headerList = listOf(header)
            val group: List<FilterExpandableUiModel> =
                if (!header.isExpanded) headerList
                else {
                    val normal = normalOptionsMap[header.filterId] ?: emptyList()
                    val sorty = sortOptionsMap[header.filterId] ?: emptyList()
                    val range = rangeOptionsMap[header.filterId] ?: emptyList()
                    // The order within an expanded group is fixed: plain options, then sort
                    // entries, then ranges. groupBy keeps each group in list order.
                    headerList + (normal + sorty + range)
                }
            flatList.addAll(group)
        }
        return flatList
    }

    /**
     * [responseList]의 각 항목에 대해 [previousList]에서 같은 항목을 찾아 이전 상태를 옮긴다.
     *
     * - Header: key로 찾아 expanded/visible/description/note를 가져온다.
     * - Option: headerKey와 optionValue로 찾아 selected를 가져온다.
     * - SortOption: groupId와 key로 찾아 selected가 다를 때만 가져온다.
     * - RangeOption: groupId와 key로 찾아 minValue/maxValue를 가져온다.
     * - 그 밖의 항목과 찾지 못한 항목은 그대로 둔다.
     *
     * @param previousList 이전 상태의 필터 리스트
     * @param responseList 새로 받은 필터 리스트
     * @return 이전 상태가 반영된 새 리스트
     */
    fun applySelectedOptions(
        previousList: List<FilterExpandableUiModel>,
        responseList: List<FilterExpandableUiModel>
    ): ArrayList<FilterExpandableUiModel> {
        // Each lookup scans previousList, so the cost is responseList size × previousList size.
        // With duplicates, the first match wins.
        val newestList = responseList.map { response ->
            when (response) {
                is FilterExpandableUiModel.HeaderUiModel -> {
                    val matchedHeader = previousList.firstOrNull { it is FilterExpandableUiModel.HeaderUiModel && it.filterId == response.filterId }
                        as? FilterExpandableUiModel.HeaderUiModel
                    // A header with no previous match keeps its response state, including its
                    // expanded flag.
                    matchedHeader?.let {
                        response.copy(
                            isExpanded = it.isExpanded,
                            isVisible = it.isVisible,
                            description = it.description,
                            note = it.note
                        )
                    } ?: response
                }

                is FilterExpandableUiModel.OptionUiModel -> {
                    val matchedOption = previousList.firstOrNull {
                        it is FilterExpandableUiModel.OptionUiModel && it.parentId == response.parentId && it.attributeValue == response.attributeValue
                    } as? FilterExpandableUiModel.OptionUiModel
                    matchedOption?.let {
                        // Only selected is carried over. The label and other fields come from the
                        // new response.
                        response.copy(isSelected = it.isSelected)
                    } ?: response
                }

                is FilterExpandableUiModel.SortOptionUiModel -> {
                    val matchedSort = previousList.firstOrNull {
                        it is FilterExpandableUiModel.SortOptionUiModel && it.key == response.key && it.title == response.title
                    } as? FilterExpandableUiModel.SortOptionUiModel
                    matchedSort?.let {
                        // The outcome is the same as copying every time. When the states are
                        // equal, the response instance is returned as is.
                        if (it.isSelected != response.isSelected)
                            response.copy(isSelected = it.isSelected)
                        else response
                    } ?: response
                }

                is FilterExpandableUiModel.RangeOptionUiModel -> {
                    val matchedRange = previousList.firstOrNull {
                        it is FilterExpandableUiModel.RangeOptionUiModel && it.parentId == response.parentId && it.title == response.title
                    } as? FilterExpandableUiModel.RangeOptionUiModel
                    matchedRange?.let {
                        // Only minValue and maxValue come from the previous list. selectedMin and
                        // selectedMax stay as received.
                        response.copy(minPrice = it.minPrice, maxPrice = it.maxPrice)
                    } ?: response
                }

                else -> response
            }
        }.toCollection(ArrayList())

        return newestList
    }

    /** The list processor's work under the names the filter screen's view model calls it by. */
    fun buildVisibleList(
        header: FilterExpandableUiModel.HeaderUiModel?,
        list: List<FilterExpandableUiModel>,
    ): ArrayList<FilterExpandableUiModel> = regroupFilters(header, list)

    /** The full list with the choices made in the visible list carried over. */
    fun mergeVisibleList(
        visibleList: List<FilterExpandableUiModel>,
        fullList: List<FilterExpandableUiModel>,
    ): ArrayList<FilterExpandableUiModel> = applySelectedOptions(visibleList, fullList)

    fun getSelectedFilters(list: List<FilterExpandableUiModel>): ArrayList<FilterUiModel> = buildFilterGroups(list)

    fun getPriceRange(list: List<FilterExpandableUiModel>): Pair<Int, Int> =
        getRangeBounds(list).let { (it.first ?: -1) to (it.second ?: -1) }

    fun hasSelectedRangeOption(list: List<FilterExpandableUiModel>): Boolean = isRangeHeaderDescribed(list)

    fun hasPriceFilter(list: List<FilterExpandableUiModel>): Boolean = isRangeHeaderDescribed(list)

    /** A sort other than the first (default) one is chosen. */
    fun hasSelectedSortOption(list: List<FilterExpandableUiModel>): Boolean = isSortOptionUnselected(list)

    fun resetFilters(list: List<FilterExpandableUiModel>, min: Float, max: Float): ArrayList<FilterExpandableUiModel> =
        applyFilterSelections(list, min, max)

    // The product list's view model holds its rows as List<Any?> and reads these two under its own
    // names (SelectionChecker): whether a filter is chosen, and the reset that clears filters.
    fun hasSelectedFilter(list: List<Any?>): Boolean =
        hasHeaderDescriptions(list.filterIsInstance<FilterExpandableUiModel>())

    fun resetPriceRange(list: List<Any?>, min: Float, max: Float): ArrayList<FilterExpandableUiModel> =
        applyFilterSelections(list.filterIsInstance<FilterExpandableUiModel>(), min, max)

    val optionJoiner: SelectedOptionJoiner get() = policy

    val priceTextHelper: StringResourceHolder get() = expansionState
}
