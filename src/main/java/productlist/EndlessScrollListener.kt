/*
 * Watches a product grid's scrolling for one of two screens: mode 0 drives a ProductListFragment
 * and mode 1 a CombineListFragment, set by the constructor used. Each onScrolled goes through
 * handleScroll. handleScroll stores dy in lastDy, asks the host's view model for the next page
 * near the end, and restores the header once item 0 is at the top. onScrollStateChanged later
 * reads lastDy when a fling starts settling, to hide or show the header bars. Screen state is read
 * fresh from the host's uiState on every call.
 */
package productlist

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.fragment.BaseAnalyticsFragment
import app.codec2.formatCount
import app.product2.CombineListFragment
import app.product2.CombineListAction.LoadMore as LoadMoreAction
import app.product2.CombineListAction.NavBarHidden as HideHeaderAction
import app.product2.CombineListAction.NavBarVisible as ShowHeaderAction
import productlist.HideBottomNavigation as BasketArgs
import productlist.OnLoadMore as CheckoutArgs
import app.productlist.coroutine.BrandSupplierIdMode

class EndlessScrollListener :  RecyclerView.OnScrollListener {

    /**
     * dy of the latest onScrolled, written by handleScroll and read by onScrollStateChanged; 0
     * before any scroll, which counts as DOWN.
     */
    private var lastDy: Int = 0
    private lateinit var host: BaseAnalyticsFragment
    private var mode: Int = 0

    /**
     * layoutManager must be a non-null GridLayoutManager or the cast throws.
     */
    constructor(host:ProductListFragment, layoutManager: RecyclerView.LayoutManager?):this(layoutManager as GridLayoutManager){
        mode = 0
        this.host = host
    }

    constructor(host:CombineListFragment, layoutManager: RecyclerView.LayoutManager?):this(layoutManager as GridLayoutManager){
        mode = 1
        this.host = host
    }

    /**
     * Sets only layoutManager and leaves host uninitialized, so the scroll callbacks, which read
     * host, rely on the fragment constructors above.
     */
    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    private val layoutManager: GridLayoutManager

    private fun onFirstItemChanged(integer: Int?) {}

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        if (mode==0) {
            // Parsed as dy > 0 || (dy < 0 && shown): moving down always shows the go-to-top
            // layout, and moving up sets it visible only when it is already shown.
            if ((dy > 0) || (dy < 0) && (host as ProductListFragment).binding.goToTopLayout.isShown) {
                (host as ProductListFragment)!!.binding.goToTopLayout.visibility = VISIBLE
            }
            handleScroll(view, dx, dy)
        }else{
            handleScroll(view, dx, dy)
        }
    }

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        // Only a fling entering SETTLING toggles the bars: a positive lastDy is UP here, zero or
        // negative is DOWN.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            val direction: ScrollDirection =
                if (lastDy > 0) ScrollDirection.UP else ScrollDirection.DOWN
            if (mode == 0) {
                // The filterLayout check makes each hide or show run once per direction change
                // instead of re-sending BasketArgs or RegisterFragment on every fling.
                if (direction == ScrollDirection.UP && (host as ProductListFragment).binding.filterLayout.visibility == VISIBLE) {
                    (host as ProductListFragment).binding.brandInfoLayout.visibility = GONE
                    (host as ProductListFragment).binding.filterLayout.visibility = GONE
                    (host as ProductListFragment).binding.listOptionsLayout.visibility = GONE
                    (host as ProductListFragment).viewModel
                        .onEvent(BasketArgs)
                } else if (direction == ScrollDirection.DOWN && (host as ProductListFragment).binding.filterLayout.visibility != VISIBLE) {
                    (host as ProductListFragment).binding.filterLayout.visibility = VISIBLE
                    (host as ProductListFragment).binding.listOptionsLayout.visibility = VISIBLE
                    (host as ProductListFragment).binding.brandInfoLayout.visibility =
                        if ((host as ProductListFragment).viewModel.uiState.value.type == BrandSupplierIdMode.BRANDS) VISIBLE else GONE
                    (host as ProductListFragment).viewModel
                        .onEvent(RegisterFragment)
                }
            } else {
                // No visibility guard here, so every settling fling sends HideHeaderAction or
                // ShowHeaderAction again.
                if (direction == ScrollDirection.UP) {
                    (host as CombineListFragment).combineViewModel
                        .onEvent(HideHeaderAction)
                } else if (direction == ScrollDirection.DOWN) {
                    (host as CombineListFragment).combineViewModel
                        .onEvent(ShowHeaderAction)
                }

            }
        }
    }

    private fun handleScroll(view: RecyclerView, dx: Int, dy: Int) {
        lastDy = dy

        // childCount counts attached item views, not a position.
        val lastVisibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition()
        val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
        val firstItem: View? = layoutManager.findViewByPosition(0)
        val isFirstItemTop = firstItem != null && firstItem.top == 0

        val isLoading: Boolean
        val isLastPage: Boolean
        when(mode){
            0->{
                isLoading =
                    (host as ProductListFragment).viewModel.uiState.value.isLoading
                val productCountValue =
                    (host as ProductListFragment).viewModel.uiState.value.productCount
                // Ceiling division by 36 per page: a productCount of 73 gives 2 + 1 = 3 pages, so
                // isLastPage holds once page is 3.
                val calculatedPage =
                    if (productCountValue % 36 == 0) productCountValue/ 36 else (productCountValue / 36) + 1
                val currentPageValue =
                    (host as ProductListFragment).viewModel.uiState.value.page
                isLastPage = (calculatedPage == currentPageValue)
            }else->{
            isLoading =
                (host as CombineListFragment).combineViewModel.uiState.value.isLoading
            val productCountValue =
                (host as CombineListFragment).combineViewModel.uiState.value.itemCount
            // Same rule with 20 per page: an itemCount of 40 gives 2 pages, 41 gives 3.
            val calculatedPage =
                if (productCountValue % 20 == 0) productCountValue/ 20 else (productCountValue / 20) + 1
            val currentPageValue =
                (host as CombineListFragment).combineViewModel.uiState.value.page
            isLastPage = (calculatedPage == currentPageValue)
        }
        }


        // With 10 attached views, first visible position 30 and 40 items, 10 + 30 >= 40 requests
        // the next page. firstVisibleItem >= 0 skips the -1 that an empty grid returns.
        if (!isLoading && !isLastPage && (lastVisibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 ) {
            when(mode){
                0->(host as ProductListFragment).viewModel.onEvent(CheckoutArgs)
                else->(host as CombineListFragment).combineViewModel.onEvent(LoadMoreAction)
            }
        }
        // findViewByPosition(0) is null unless item 0 is laid out, so this runs only at the very
        // top. The filter bar stays hidden for LCWA with no products, as in updateListState.
        if (isFirstItemTop) {
            when(mode){
                0->{
                    (host as ProductListFragment).binding.goToTopLayout.visibility = GONE
                    (host as ProductListFragment).binding.listOptionsLayout.visibility = VISIBLE
                    if (!((host as ProductListFragment).viewModel.uiState.value.type == BrandSupplierIdMode.LCWA &&
                                (host as ProductListFragment).viewModel.uiState.value.noProducts)
                    ) {
                        (host as ProductListFragment).binding.filterLayout.visibility = VISIBLE
                    }
                    (host as ProductListFragment).viewModel.onEvent(RegisterFragment)
                }
                else->(host as CombineListFragment).combineViewModel.onEvent(ShowHeaderAction)
            }
        }
        // Last visible position 11 shows as 12, formatted in the listing locale.
        if (mode==0) {
            (host as ProductListFragment).binding.visibleCountText.text = (lastVisibleItemPosition + 1).formatCount(
                (host as ProductListFragment).viewModel.listingState.state.value.locale
            )
        }
    }
}
