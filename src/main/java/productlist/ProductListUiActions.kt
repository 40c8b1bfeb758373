package productlist

import com.lcw.feature.product.domain.model.product.SupplierInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/*
 * The product list's actions and screen events under the names its view model reads them by
 * (ProductListViewModel.onAction and its action channel); where the screen already has the class
 * under another name, the view model's name stands for it.
 */

/** What the product list screen sends its view model. */
typealias ProductListUiAction = ListState

/** A filter result the list applies (the filter screen's answer). */
typealias ProductListLoaded = ApplyFilter

/** The quick look of a product was asked for. */
typealias OnQuickLookClick = QuickLookClick

/** The quick look's add-to-basket answer, with the size chosen there. */
internal typealias OnAddToBasketClick = OnQuickLookResult

/** A product was long-pressed. */
data class OnProductLongClick(val product: ProductBoxUiModel) : ListState

/** The filter button. */
object OnFilterClick : ListState

/** The clear-filters button. */
object OnClearFiltersClick : ListState

/** The list reached its end and wants the next page. */
object OnLoadMore : ListState

/** The barcode button. */
object OnBarcodeClick : ListState

/** The list scrolled down (the bottom bar hides) or up (it shows). */
object HideBottomNavigation : ListState
object ShowBottomNavigation : ListState

/** The three list layouts: two per row, gallery and one per row. */
object OnDoubleViewClick : ListState
object OnGalleryViewClick : ListState
object OnSpecialViewClick : ListState

/** The screen was started or paused (it sends this on both), or its list scrolled back: the bottom bar shows. */
typealias RegisterFragment = ShowBottomNavigation

/** The outfit header's plus button, for a signed-in customer and for a guest. */
object PlusBtnClick : ListState
object LwPlusClick : ListState

/** The outfit header's button that opens the sorting (outside the collection screen). */
object ProductSortingOpen : ListState

/** The list header's back and search buttons. */
object BackButton : ListState
object SearchBtnClick : ListState

/** What the product list's view model asks of its screen. */
typealias ProductListEvent = ScreenEvent

/** Open a product's detail. */
typealias FilterFragmentFlow = NavigateToProductDetail

/** Open a product's quick look. */
typealias FilterSortDesignFlow = ClickAction

/** Open the filter screen (its data is left in the temporary store first). */
typealias MovePopularTypeBottomSheet = NavigateToFilter

/** Show the add-to-basket sheet for the quick look's basket answer. */
typealias AddToBasketModalFlow = AddToCartRequest

/** Show the supplier's details. */
typealias MoreProductBottomSheetFlow = SupplierInfoRequest

object NavigateToFilter : ScreenEvent

/** Open the quick look of a product option. */
data class ClickAction(val modelId: Long, val optionId: Long) : ScreenEvent

/** Open the add-to-basket sheet with the basket answer and the size chosen ([ref]). */
data class AddToCartRequest(val addToBasketUiModel: AddToBasketUiModel, val ref: String?) : ScreenEvent

/** Show the supplier's details beside the list. */
data class SupplierInfoRequest(val supplierInfo: SupplierInfoUiModel) : ScreenEvent

/** Open the product detail of the scanned barcode. */
class MovePreProductDetailWithBarcodeDetail : ScreenEvent

/** The listing's texts and descriptions, under the name the screen's renderer reads them by. */
typealias ListingViewState = ViewState
