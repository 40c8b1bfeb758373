/*
 * Routes two-argument callbacks from the product list fragment to its view model as actions, with
 * the branch fixed by the type given at construction. For type 0, the second argument is a Bundle.
 * Its keyed product, filter, price and sorting values are unpacked into one ApplyFilter action,
 * and the FAB margins are then recomputed in a posted task. Type 1 pairs a product with its list
 * position into OnFavoriteClick, and every other type treats the arguments as a quick filter and
 * its selection flag. The arguments arrive untyped, so each branch casts them, and a mismatched
 * caller fails at the cast.
 */
package productlist

import android.os.Build
import android.os.Bundle
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel as FilterExpandableOptionUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel as AppliedFilters
import com.lcw.feature.product.domain.model.product.FilterUiModel as FilterOptionUiModel
import com.lcw.feature.product.domain.model.product.KeyValueClass as FilterListInfo
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * Two-argument callback used by ProductListFragment.
 *
 * The [type] selects the handled interaction:
 * * 0: filter result bundle, forwarded to the view model as ApplyFilter
 * * 1: favorite click on a product at a list position
 * * otherwise: quick filter selection change
 */
internal class ListingResultHandler(
    private val fragment: ProductListFragment,
    private val type: Int
) : (Any?, Any?) -> Unit {

    /**
     * Branch 0 ignores the first argument, while the other branches read both arguments; each cast
     * throws if the caller passes another type or null.
     */
    override fun invoke(first: Any?, second: Any?) {

        when (type) {

            0 -> {
                // The filter result travels only in the second argument.
                val bundle = second as Bundle

                val viewModel = fragment.viewModel

                // API 33 added the class-typed getParcelableArrayList overload. Older devices take
                // the else branch, which reads the same keys through the untyped overload, so both
                // paths build the same ApplyFilter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Each missing list key falls back to an empty ArrayList, so ApplyFilter never
                    // receives a null list.
                    val products: ArrayList<ProductBoxUiModel> = bundle.getParcelableArrayList("Products", ProductBoxUiModel::class.java) ?: arrayListOf()
                    val filterOptions: ArrayList<FilterOptionUiModel> = bundle.getParcelableArrayList("FilterOptions", FilterOptionUiModel::class.java) ?: arrayListOf()
                    val productCount = bundle.getInt("ProductCount", 0)
                    val appliedFilterOptions: ArrayList<AppliedFilters> = bundle.getParcelableArrayList("AppliedFilters", AppliedFilters::class.java) ?: arrayListOf()
                    // Missing price bounds read as -1, unlike the user-selected bounds below,
                    // which default to 0; for example, a bundle without MAX_PRICE or
                    // userSelectedMaxPrice gives maxPrice -1 and userSelectedMaxPrice 0.
                    val minPrice = bundle.getInt("MIN_PRICE", -1)
                    val maxPrice = bundle.getInt("MAX_PRICE", -1)
                    // The getString overload with a default returns an empty string when the key
                    // is absent or maps to null.
                    val priceRangeSelected: String = bundle.getString("PRICE_RANGE", "")
                    val quickFilterList: ArrayList<QuickFilterUiModel> = bundle.getParcelableArrayList("QuickFilters", QuickFilterUiModel::class.java) ?: arrayListOf()
                    val filterListInfoList: ArrayList<FilterListInfo> = bundle.getParcelableArrayList("SelectedFiltersInfo", FilterListInfo::class.java) ?: arrayListOf()
                    val personaFilterKeys = bundle.getStringArrayList("PERSONA_FILTER_KEYS") ?: arrayListOf()
                    val expandedOptions: ArrayList<FilterExpandableOptionUiModel> = bundle.getParcelableArrayList("FILTER_EXPANDABLE_OPTIONS", FilterExpandableOptionUiModel::class.java) ?: arrayListOf()
                    // The sorting option uses an elvis fallback instead, which gives the same
                    // empty-string result.
                    val selectedSortingOption = bundle.getString("SortingOptions") ?: ""
                    // getInt without a default returns 0 for an absent key.
                    val userSelectedMinPrice = bundle.getInt("userSelectedMinPrice")
                    val userSelectedMaxPrice = bundle.getInt("userSelectedMaxPrice")

                    // Arguments are positional, so reordering them without matching ApplyFilter
                    // would silently swap same-typed values such as minPrice and maxPrice.
                    viewModel.handleAction(
                        ApplyFilter(
                            products,
                            filterOptions,
                            productCount,
                            appliedFilterOptions,
                            minPrice,
                            maxPrice,
                            priceRangeSelected,
                            quickFilterList,
                            filterListInfoList,
                            personaFilterKeys,
                            expandedOptions,
                            selectedSortingOption,
                            userSelectedMinPrice,
                            userSelectedMaxPrice,
                        )
                    )
                } else {
                    // On this path the element type comes only from the declared local type and is
                    // not checked at runtime.
                    val products: ArrayList<ProductBoxUiModel> = bundle.getParcelableArrayList("Products") ?: arrayListOf()
                    val filterOptions: ArrayList<FilterOptionUiModel> = bundle.getParcelableArrayList("FilterOptions") ?: arrayListOf()
                    val productCount = bundle.getInt("ProductCount", 0)
                    val appliedFilterOptions: ArrayList<AppliedFilters> = bundle.getParcelableArrayList("AppliedFilters") ?: arrayListOf()
                    val minPrice = bundle.getInt("MIN_PRICE", -1)
                    val maxPrice = bundle.getInt("MAX_PRICE", -1)
                    val priceRangeSelected: String = bundle.getString("PRICE_RANGE", "")
                    val quickFilterList: ArrayList<QuickFilterUiModel> = bundle.getParcelableArrayList("QuickFilters") ?: arrayListOf()
                    val filterListInfoList: ArrayList<FilterListInfo> = bundle.getParcelableArrayList("SelectedFiltersInfo") ?: arrayListOf()
                    val personaFilterKeys = bundle.getStringArrayList("PERSONA_FILTER_KEYS") ?: arrayListOf()
                    val expandedOptions: ArrayList<FilterExpandableOptionUiModel> = bundle.getParcelableArrayList("FILTER_EXPANDABLE_OPTIONS") ?: arrayListOf()
                    val selectedSortingOption = bundle.getString("SortingOptions") ?: ""
                    val userSelectedMinPrice = bundle.getInt("userSelectedMinPrice")
                    val userSelectedMaxPrice = bundle.getInt("userSelectedMaxPrice")

                    viewModel.handleAction(
                        ApplyFilter(
                            products,
                            filterOptions,
                            productCount,
                            appliedFilterOptions,
                            minPrice,
                            maxPrice,
                            priceRangeSelected,
                            quickFilterList,
                            filterListInfoList,
                            personaFilterKeys,
                            expandedOptions,
                            selectedSortingOption,
                            userSelectedMinPrice,
                            userSelectedMaxPrice,
                        )
                    )
                }

                // post queues setFabMargins on the view's message queue instead of calling it now,
                // so it runs after this callback returns and after any work already queued ahead
                // of it.
                fragment.binding.clProduct.post{
                    fragment.setFabMargins()
                }
            }

            1 -> {
                val product = first as ProductBoxUiModel
                // The position arrives boxed as Any? and is unboxed by this cast, so a non-Int
                // value fails here.
                val position = second as Int
                fragment.viewModel.handleAction(
                    OnFavoriteClick(product, position)
                )
            }

            else -> {
                // Any type other than 0 or 1 lands here, so the first argument must be a
                // QuickFilterUiModel and the second its new selection state.
                val quickFilter = first as QuickFilterUiModel
                val isSelected = second as Boolean
                fragment.viewModel.handleAction(
                    OnQuickFilterClick(quickFilter, isSelected)
                )
            }
        }
    }
}
