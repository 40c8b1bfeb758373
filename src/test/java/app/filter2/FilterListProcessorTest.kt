package app.filter2

import app.locale.testStrings
import app.parcel.FilterSelection
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.HeaderUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.OptionUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.RangeOptionUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.SortInformationUiModel
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel.SortOptionUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the filter screen's list: expanding a group, the request's filters, keeping and clearing choices. */
@RunWith(RobolectricTestRunner::class)
class FilterListProcessorTest {

    // The list's rules read no text; the processor only holds the strings for the screen.
    private val strings = testStrings()
    private val processor = FilterListProcessor(
        OptionSource(strings), FilterSettings(strings), ResultMapper(strings),
        SelectedOptionJoiner(strings), StringResourceProvider(strings), StringResourceHolder(strings),
    )

    private val sortHeader = HeaderUiModel(filterId = "sort", title = "Sort by")
    private val recommended = SortOptionUiModel(key = "sort", title = "Default", isSelected = true)
    private val cheapest = SortOptionUiModel(key = "sort", title = "PriceAsc")
    private val sortInfo = SortInformationUiModel(key = "sort")
    private val brandHeader = HeaderUiModel(filterId = "brand", title = "Brand", sortOrder = 1, filterType = "brand", category = "BRAND")
    private val allBrands = OptionUiModel(parentId = "brand", attributeValue = "All", filterSelection = FilterSelection.ALL_SELECTED)
    private val northwind = OptionUiModel(parentId = "brand", attributeValue = "Northwind", attributeId = 901, attributeName = "BRAND", count = 11)
    private val basicLine = OptionUiModel(parentId = "brand", attributeValue = "Basic Line", attributeId = 902, attributeName = "BRAND", count = 7)
    private val priceHeader = HeaderUiModel(filterId = "price", title = "Price", category = "PRICE_FILTER")
    private val price = RangeOptionUiModel(title = "price", parentId = "price", minPrice = 100f, maxPrice = 900f)
    private val list = listOf(sortHeader, recommended, cheapest, sortInfo, brandHeader, allBrands, northwind, basicLine, priceHeader, price)

    @Test
    fun expandingAGroupShowsItsRowsUnderItsHeaderAndCollapsesTheOthers() {
        val brandOpen = processor.regroupFilters(brandHeader, list)
        assertEquals(listOf(sortHeader, brandHeader.copy(isExpanded = true), allBrands, northwind, basicLine, priceHeader), brandOpen)

        val sortOpen = processor.regroupFilters(sortHeader, brandOpen + listOf(recommended, cheapest, sortInfo, price))
        assertEquals(listOf(sortHeader.copy(isExpanded = true), recommended, cheapest, sortInfo, brandHeader, priceHeader), sortOpen)

        // Tapping the open header closes it again.
        assertEquals(listOf(sortHeader, brandHeader, priceHeader), processor.regroupFilters(sortHeader.copy(isExpanded = true), list))
    }

    @Test
    fun theRequestCarriesTheChosenOptionsOfEachGroupButNotTheAllOption() {
        val chosen = list.map { if (it == northwind || it == allBrands) (it as OptionUiModel).copy(isSelected = true) else it }
        val groups = processor.buildFilterGroups(chosen)

        assertEquals(listOf("brand"), groups.map { it.filterId })
        assertEquals("BRAND", groups[0].instanceType)
        assertEquals(listOf(901 to "Northwind"), groups[0].filterItemList.map { it.value to it.title })
        assertEquals("Default", processor.getSelectedSortKey(chosen))
    }

    @Test
    fun aNewAnswerKeepsTheUsersChoicesAndClearingResetsThem() {
        val previous = list.map {
            when (it) {
                basicLine -> basicLine.copy(isSelected = true)
                brandHeader -> brandHeader.copy(isExpanded = true, description = "Basic Line", note = "(1)")
                cheapest -> cheapest.copy(isSelected = true)
                recommended -> recommended.copy(isSelected = false)
                else -> it
            }
        }
        val answer = list.map { if (it == basicLine) basicLine.copy(count = 3) else it }
        val kept = processor.applySelectedOptions(previous, answer)
        assertEquals(basicLine.copy(count = 3, isSelected = true), kept[7])
        assertEquals(brandHeader.copy(isExpanded = true, description = "Basic Line", note = "(1)"), kept[4])
        assertEquals("PriceAsc", processor.getSelectedSortKey(kept))

        val cleared = processor.applyFilterSelections(kept, 0f, 1000f)
        assertEquals(false, (cleared[7] as OptionUiModel).isSelected)
        assertEquals(brandHeader, cleared[4])
        assertEquals("Default", processor.getSelectedSortKey(cleared))
        assertEquals(price.copy(minPrice = 0f, maxPrice = 1000f), cleared[9])
    }
}
