/*
 * Turns a nullable ProductsResponse into the ProductsUiModel the filter screen shows. The screen
 * gets two things: a flat expandable list of sort and filter rows, and a set of copied response
 * fields where nulls become fallbacks. toFilterUiModel builds the list in a fixed order: the sort
 * header, then the sort options, then an information row, then a header and its child rows for
 * each filter group. The private toUiModel extensions handle the smaller DTOs that the final
 * ProductsUiModel needs. Localized titles come from the injected LocalizedStrings, and product
 * rows are built by the injected ModelMapper converter.
 */
package filter.mapper

import app.base.BaseMapper
import app.locale.LocalizedStrings
import app.mapper2.ModelMapper
import app.parcel.FilterItemType
import app.parcel.FilterSelection
import app.parcel.FilterType
import app.parcel.ProductsUiModel
import app.parcel.QuickFilterOption
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel
import com.lcw.feature.product.domain.model.product.KeyValueClass
import com.lcw.feature.product.domain.model.product.MaterialQuickFilterUiModel
import com.lcw.feature.product.domain.model.product.MinMaxPriceRangeUiModel
import com.lcw.feature.product.domain.model.product.PageInfoUiModel
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.product.SortingOptionUiModel
import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.feature.product.domain.model.product.ThicknessFilterUiModel
import com.belrator.android.R
import extensions.orFalse
import extensions.orZero
import extensions.toIntOrZero
import lists.toArrayList
import numbers.orNegativeOne
import product.dto.MaterialQuickFilterDto
import product.dto.ProductsResponse
import product.dto.SortingOptionDto
import product.dto.ThicknessFilterDto

/**
 * Stateless apart from its injected collaborators, so one instance can map any number of
 * responses. converter turns each product into an item and then into a product box, and
 * stringResourceManager supplies the localized header, select-all and info texts.
 */
class FilterUiMapper(
    private val converter: ModelMapper,
    modelMapper: ModelMapper,
    private val stringResourceManager: LocalizedStrings
) : BaseMapper(0) {

    /**
     * Replaces every nullable field with a non-null fallback through orFalse and orNegativeOne, so
     * the UI model never holds nulls. It is used for the hand length, hand type and hand class
     * filters.
     */
    private fun MaterialQuickFilterDto.toUiModel() = MaterialQuickFilterUiModel(
        isActiveMaterialQuickFilter = isActive.orFalse(),
        propertyValueId = propertyId.orNegativeOne(),
        propertyId = propertyValueId.orNegativeOne()
    )

    /**
     * Copies a sorting DTO field by field with fallbacks. It keeps only the ids of filterItem, as
     * strings, and an item with no id contributes orNegativeOne's value. A null filterItem gives
     * an empty list rather than null.
     */
    private fun SortingOptionDto.toUiModel() = SortingOptionUiModel(
        key = key.orEmpty(),
        value = value.orEmpty(),
        selectedMessage = selectedMessage.orEmpty(),
        id = id.orNegativeOne(),
        title = title.orEmpty(),
        icon = icon.orEmpty(),
        color = color.orEmpty(),
        quickFilterType = quickFilterType.orZero(),
        displayOrder = displayOrder.orZero(),
        filterTypeValue = filterTypeValue.orEmpty(),
        iconType = iconType.orZero(),
        quantity = quantity.orZero(),
        selected = selected.orFalse(),
        filterItemList = filterItem?.map { it.id.orNegativeOne().toString() }?.toArrayList() ?: arrayListOf()
    )

    /**
     * Same fallback pattern as the material mapper, used for belt and strap thickness filters.
     */
    private fun ThicknessFilterDto.toUiModel() = ThicknessFilterUiModel(
        isActive = isActive.orFalse(),
        title = title.orEmpty(),
        quantity = quantity.orZero(),
        propertyValueId = propertyId.orNegativeOne(),
        propertyId = propertyValueId.orNegativeOne()
    )

    /**
     * With a null response the expandable list still holds the sort header and the information
     * row, and every other field takes its fallback. The sort header, its options and the
     * information row all share the key "FILTER_SORT_GROUP_KEY", which ties them into one group.
     * Filter groups keep the order the response gives them.
     */
    fun toFilterUiModel(response: ProductsResponse?): ProductsUiModel {
        // Expandable listesini hazırla
        val expandableList = mutableListOf<FilterExpandableUiModel>()

        // A. SORLAMA BÖLÜMÜ (Sıralama grubu her zaman ilk sırada)
        expandableList.add(
            FilterExpandableUiModel.HeaderUiModel(
                title = stringResourceManager.getString(R.string.sortBy),
                filterId = "FILTER_SORT_GROUP_KEY"
            )
        )

        // Sorting listesini parse et
        response?.sortingOptions?.forEachIndexed { index, dto ->
            expandableList.add(
                FilterExpandableUiModel.SortOptionUiModel(
                    title = dto.key.orEmpty(),
                    subTitle = dto.value.orEmpty(),
                    selectedMessage = if (dto.key?.lowercase() == "default") "" else dto.selectedMessage.orEmpty(),
                    id = dto.id.orZero(),
                    isFirst = index == 0, // İlk eleman mı?
                    key = "FILTER_SORT_GROUP_KEY", // Sabit key kullan
                    type = FilterItemType.SORT
                )
            )
        }

        // Sorting Information item'ı
        expandableList.add(
            FilterExpandableUiModel.SortInformationUiModel(
                title = "Information",
                description = stringResourceManager.getString(R.string.aboutSortingInfo),
                "",
                -1L,
                false,
                key = "FILTER_SORT_GROUP_KEY",
                FilterItemType.SORT_INFORMATION
            )
        )

        // B. FİLTRE BÖLÜMLERİ (Diğer gruplar)
        response?.filterGroups?.forEach { group ->
            val filterType = group.instanceType
            // The group title serves as both the header title and the title of a price range row,
            // so an untitled group gets an empty string for both.
            val groupKey = group.title.orEmpty()
            // Matches the group's instanceType against each FilterType entry's gender property. No
            // match gives UNKNOWN, which reaches the else branch, so that group shows only its
            // header.
            val type = FilterType.entries.firstOrNull { it.gender == filterType } ?: FilterType.UNKNOWN
            // Başlığı listeye ekle
            expandableList.add(
                FilterExpandableUiModel.HeaderUiModel(
                    sortOrder = group.displayOrder.toIntOrZero(),
                    title = groupKey,
                    filterType = group.filterType.orEmpty(),
                    category = group.instanceType.orEmpty(),
                    filterId = group.filterId.orEmpty(),
                )
            )

            // Altındaki elemanları listeye ekle
            when (type) {
                // Brand and text groups get a "select all" row followed by one row per item. Each
                // row carries group.filterId as parentId, which links it to its header.
                FilterType.BRAND, FilterType.TEXT -> {
                    // isSelected on the select-all row is true only when every item is SELECTED.
                    // An empty item list gives 0 == 0, so it is true. A null list compares null
                    // with null, so it is also true.
                    expandableList.add(
                        FilterExpandableUiModel.OptionUiModel(
                            parentId = group.filterId.orEmpty(),
                            attributeValue = stringResourceManager.getString(R.string.filterSelectAll),
                            isSelected = group.filterItems?.count { it.filterItemStatus == "SELECTED" } == group.filterItems?.size,
                            filterId = group.filterType.orEmpty(),
                            attributeValueId = "",
                            filterSelection = FilterSelection.ALL_SELECTED
                        )
                    )
                    // The label falls back from title to customTitle to an empty string.
                    // attributeId is the item's value converted with toIntOrZero.
                    group.filterItems?.forEach { subItem ->
                        expandableList.add(
                            FilterExpandableUiModel.OptionUiModel(
                                attributeValue = subItem.title ?: subItem.customTitle.orEmpty(),
                                isSelected = subItem.filterItemStatus == "SELECTED",
                                count = subItem.quantity.toIntOrZero(),
                                sortOrder = subItem.displayOrder.toIntOrZero(),
                                filterId = group.filterType.orEmpty(),
                                attributeId = subItem.value.toIntOrZero(),
                                parentId = group.filterId.orEmpty(),
                                attributeName = subItem.instanceType.orEmpty(),
                                attributeValueId = subItem.filterTypeValue.orEmpty(),
                                filterSelection = FilterSelection.DEFAULT
                            )
                        )
                    }
                }

                // Color groups follow the same select-all pattern as brand and text. Their item
                // rows also carry a swatch value and an image URL.
                FilterType.COLOR -> {
                    // Uses the same all-items-SELECTED test as the brand select-all row, with the
                    // same results for empty or null lists.
                    expandableList.add(
                        FilterExpandableUiModel.OptionUiModel(
                            attributeValue = stringResourceManager.getString(R.string.filterSelectAll),
                            isSelected = group.filterItems?.count { it.filterItemStatus == "SELECTED" } == group.filterItems?.size,
                            filterId = group.filterType.orEmpty(),
                            attributeValueId = "",
                            filterSelection = FilterSelection.ALL_SELECTED,
                            parentId = group.filterId.orEmpty(),
                        )
                    )
                    // displayValue prefers iconPath and falls back to the color string, while
                    // imageUrl holds only iconPath. An item with both gets the icon in both
                    // fields.
                    group.filterItems?.forEach { subItem ->
                        expandableList.add(
                            FilterExpandableUiModel.OptionUiModel(
                                attributeValue = subItem.title ?: "",
                                isSelected = subItem.filterItemStatus == "SELECTED",
                                attributeValueId = subItem.filterTypeValue.orEmpty(),
                                filterId = group.filterType.orEmpty(),
                                attributeId = subItem.value.toIntOrZero(),
                                sortOrder = subItem.displayOrder.toIntOrZero(),
                                displayValue = subItem.iconPath ?: subItem.color.orEmpty(),
                                attributeName = subItem.instanceType.orEmpty(),
                                imageUrl = subItem.iconPath.orEmpty(),
                                filterSelection = FilterSelection.DEFAULT,
                                parentId = group.filterId.orEmpty(),
                            )
                        )
                    }
                }

                // The bounds come from response.priceRange, not from the group. response is
                // non-null here because filterGroups was read through it.
                FilterType.RANGE -> {
                    // With no priceRange the group keeps its header but gets no range row.
                    response.priceRange?.let { range ->
                        val minValue = range.minValue.toIntOrZero()
                        // Both ends are read as Ints, so the steps below are whole numbers.
                        val maxValue = range.maxValue.toIntOrZero()
                        // Interval between neighbouring choices in both generated lists.
                        val stepValue = range.stepValue.toIntOrZero()
                        // A step of zero or less throws IllegalArgumentException. Without this
                        // check, the loops below would never end whenever min < max, because price
                        // would never move toward the other bound.
                        require(stepValue > 0)
                        // Minimumdan maksimuma (hariç) adım adım artan değerler
                        val priceRangeList = mutableListOf<Int>()
                        // Builds the choices for the lower handle. For example, min 100, max 400
                        // and step 100 give [100, 200, 300].
                        var price = minValue
                        // The loop stops before reaching maxValue, so the maximum is never a
                        // lower-bound choice.
                        while (price < maxValue) {
                            priceRangeList.add(price)
                            price += stepValue
                        }
                        // When min equals max the loop adds nothing, so the single value is added.
                        // For example, 50/50 gives [50].
                        if (minValue == maxValue) {
                            priceRangeList.add(minValue)
                        }
                        // Maksimumdan minimuma (hariç) adım adım azalan değerler
                        val minPriceRangeList = mutableListOf<Int>()
                        // Builds the choices for the upper handle, counting down. With the same
                        // 100/400/100 this gives [400, 300, 200], so the minimum is excluded.
                        price = maxValue
                        // If min is greater than max, neither loop runs and both lists stay empty.
                        while (price > minValue) {
                            minPriceRangeList.add(price)
                            price -= stepValue
                        }
                        // The equal case adds max + 1 so the upper list is not empty. For example,
                        // 50/50 gives [51].
                        if (minValue == maxValue) {
                            minPriceRangeList.add(maxValue + 1)
                        }
                        // The selected prices clamp the response's current prices into the range,
                        // and a current price of 0 means "use the range bound". For example, a
                        // range of 100–400 with response minPrice 0 selects 100, with 50 also
                        // selects 100, and with 250 selects 250. The max side works the same way
                        // using minOf. Step and item type are passed by position.
                        expandableList.add(
                            FilterExpandableUiModel.RangeOptionUiModel(
                                title = groupKey,
                                minPrice = range.minValue?.toFloat() ?: 0F,
                                maxPrice = range.maxValue?.toFloat() ?: 0F,
                                selectedMinPrice = maxOf(range.minValue.toIntOrZero(),response.minPrice.toIntOrZero().let{ value-> if(value!=0) value else range.minValue.toIntOrZero() }).toFloat(),
                                selectedMaxPrice = minOf(range.maxValue.toIntOrZero(),response.maxPrice.toIntOrZero().let{ value-> if(value!=0) value else range.maxValue.toIntOrZero() }).toFloat(),
                                range.stepValue.toIntOrZero(),
                                symbol = response.symbol.orEmpty(),
                                priceRangeList = priceRangeList,
                                minPriceRangeList = minPriceRangeList,
                                parentId = group.filterId.orEmpty(),
                                FilterItemType.RANGE
                            )
                        )
                    }
                }

                else -> {}
            }
        }

        // Builds the result in a single constructor call. Every list falls back to an empty one,
        // every flag to false, and every nested model to its no-argument default when the response
        // or the field is null. filterGroups is a separate mapping of the same groups the
        // expandable list was built from.
        return ProductsUiModel(
            products = response?.products?.map { product ->
                converter.toProductBox(converter.toProductItem(product))
            }?.toArrayList() ?: mutableListOf(),

            sortingOptions = response?.sortingOptions?.map { sortingOption ->
                sortingOption.toUiModel()
            }?.toArrayList() ?: mutableListOf(),

            isExpandedGroup = response?.isExpandedGroup ?: false,

            filterGroups = response?.filterGroups?.map { filter ->
                ModelMapper.toFilterUiModel(filter)
            }?.toArrayList() ?: mutableListOf(),

            filterGroupList = expandableList,

            aiPrompt = HashMap(response?.aiPrompt?.toMutableMap() ?: hashMapOf()).map {
                // aiPrompt is first copied into a HashMap, so the KeyValueClass entries follow
                // HashMap iteration order rather than the order of the response's map.
                KeyValueClass(
                    key = it.key,
                    value = it.value
                )
            },

            searchKeyword = response?.searchKeyword.orEmpty(),
            sortBy = response?.sortBy.orEmpty(),
            direction = response?.direction.orEmpty(),
            minPrice = response?.minPrice.orZero(),
            maxPrice = response?.maxPrice.orZero(),
            itemCount = response?.itemCount.orNegativeOne(),

            storeInStockCount = response?.storeInStockCount.orZero(),

            symbol = response?.symbol.orEmpty(),

            quickFilterOption = response?.quickFilterOption?.let { quickFilter ->
                QuickFilterOption(
                    title= quickFilter.title.orEmpty(),
                    sortingOptions = quickFilter.sortingOptions?.map { it.toUiModel() }?.toArrayList() ?: mutableListOf(),
                    selectedFilter = quickFilter.selectedFilter?.map { ModelMapper.toFilterUiModel(it) }?.toArrayList() ?: mutableListOf()
                )
            } ?: QuickFilterOption(),
            isQuickFilterApplied = response?.isQuickFilterApplied ?: false,
            selectedQuickFilterTitle = response?.selectedQuickFilterTitle.orEmpty(),

            isCategoryVisible = response?.isCategoryVisible ?: false,
            isQuickFilterVisible = response?.isQuickFilterVisible.orFalse(),
            isSpecialPage = response?.isSpecialPage ?: false,
            specialPageTitle = response?.specialPageTitle.orEmpty(),
            carouselBanners = response?.carouselBanners?.map { it }?.toArrayList() ?: mutableListOf(),

            handLengthFilter = response?.let { model->
                model.handLengthFilter?.toUiModel() ?: MaterialQuickFilterUiModel()
            } ?: MaterialQuickFilterUiModel(),

            handTypeFilter = response?.let{ model->
                model.handTypeFilter?.toUiModel() ?: MaterialQuickFilterUiModel()
            } ?: MaterialQuickFilterUiModel(),

            handClassFilter = response?.let { model->
                model.handClassFilter?.toUiModel() ?: MaterialQuickFilterUiModel()
            } ?: MaterialQuickFilterUiModel(),

            beltThicknessFilter = response?.let { model->
                model.beltThicknessFilter?.toUiModel() ?: ThicknessFilterUiModel()
            } ?: ThicknessFilterUiModel(),

            strapThicknessFilter = response?.let { model ->
                model.strapThicknessFilter?.toUiModel() ?: ThicknessFilterUiModel()
            } ?: ThicknessFilterUiModel(),

            supplierType = response?.supplierType.orEmpty(),
            isAutofillApplied = response?.isAutofillApplied ?: false,
            quickAIFilters = response?.let{ model->
                model.quickAIFilters?.map { dto ->
                    QuickFilterUiModel(
                        "",
                        title = dto.title.orEmpty(),
                        icon = dto.icon.orEmpty(),
                        color = dto.color.orEmpty(),
                        quickFilterType = dto.quickFilterType.orZero(),
                        displayOrder = dto.displayOrder.orZero(),
                        filterTypeValue = dto.filterTypeValue.orEmpty(),
                        iconType = dto.iconType.orZero(),
                        quantity = dto.quantity.orZero(),
                        selected = dto.selected.orFalse(),
                        filterItemList = dto.filterItem?.map { it.id.orNegativeOne().toString() }?.toArrayList() ?: mutableListOf(),
                        isSearch = false
                    )
                }?.toArrayList() ?: mutableListOf()
            } ?: mutableListOf(),

            activeGender = response?.activeGender.orEmpty(),
            pageInfo = response?.let{ model->
                model.pageInfo?.let { pageInfo ->
                    PageInfoUiModel(
                        titleKeyword = pageInfo.titleKeyword.orEmpty(),
                        titleValue = pageInfo.titleValue.orEmpty()
                    )
                }
            } ?: PageInfoUiModel(),
            ingdCodes = response?.ingdCodes.orEmpty(),
            supplierInfo = response?.products?.firstOrNull()?.supplierInfo?.let {
                // Supplier details come only from the first product. An empty or missing product
                // list, or a first product without supplierInfo, gives the default
                // SupplierInfoUiModel.
                SupplierInfoUiModel(
                    partyName =    it.partyName.orEmpty(),
                    mersisNo =    it.mersisNo.orEmpty(),
                    taxNo =    it.taxNo.orEmpty(),
                    cityName =    it.cityName.orEmpty()
                )
            } ?: SupplierInfoUiModel(),
            priceRange = MinMaxPriceRangeUiModel(
                minValue = response?.priceRange?.minValue.orZero(),
                maxValue = response?.priceRange?.maxValue.orZero()
            )
        )
    }
}
