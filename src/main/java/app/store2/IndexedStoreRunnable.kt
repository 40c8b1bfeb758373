/*
 * Posted task that does nothing until the fragment's view is ready, then calls updatePage with
 * index on the pager adapter; any nonzero kind also refreshes the fragment's content afterwards.
 */
package app.store2

class IndexedStoreRunnable(val fragment: StoreStockStatusFragment, val index: Int, val kind: Int) : Runnable {
    @Override
    override fun run() {
        var mode = kind
        var target = fragment
        var page = index
        if (mode != 0) {
            if (target.isViewReady()) {
                var adapter = target.storeViewPagerAdapter
                adapter.updatePage(page)
                StoreStockStatusFragment.refreshContent(target)
            }

        } else if (target.isViewReady()) {
            var adapter = target.storeViewPagerAdapter
            adapter.updatePage(page)
        }

    }
}
