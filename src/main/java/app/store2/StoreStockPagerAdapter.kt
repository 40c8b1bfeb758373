/*
 * Supplies the two pages of the store stock screen, the list at position 0 and the map at 1, and
 * keeps a reference to each page it creates. The host sets stores and size, then calls
 * refreshFragment to push them to one page.
 */
package app.store2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.pager.BaseFragmentPagerAdapter
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel

class StoreStockPagerAdapter(activity: FragmentActivity) : BaseFragmentPagerAdapter(activity) {
    var stockFragment: StoreListFragment? = null
    var mapFragment: StoreMapFragment? = null

    var stores: List<StoreStocksUiModel> = emptyList()
    var size: String = ""

    /** The page last refreshed, which the host refreshes as it turns to it. */
    private var refreshedPosition = 0

    fun currentPosition(): Int = refreshedPosition

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // A page is created once and reused on later requests; any position other than 0 or 1
            // throws.
            0 -> stockFragment ?: StoreListFragment.newInstance().also { stockFragment = it }
            1 -> mapFragment ?: StoreMapFragment.newInstance().also { mapFragment = it }
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    fun refreshFragment(position: Int) {
        refreshedPosition = position
        // The position is recorded even when there are no stores. An empty list pushes nothing,
        // and a page not yet added to its host is skipped until a later refresh.
        if(stores.isNotEmpty()) {
            when (position) {
                0 -> stockFragment?.takeIf { it.isAdded }?.showStores(
                    selectedSize = size,
                    filteredStores = stores
                )

                1 -> mapFragment?.takeIf { it.isAdded }?.setStores(
                    size = size,
                    stores = stores
                )
            }
        }
    }
}
