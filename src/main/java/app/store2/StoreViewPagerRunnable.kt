/*
 * Posted task that acts on the store stock fragment only once its view is ready. Kind 0 calls
 * updatePage with the view pager's current item, then refreshes content; kind 1 calls
 * updatePage(1) only; every other kind only refreshes content.
 */
package app.store2

class StoreViewPagerRunnable(val fragment: StoreStockStatusFragment, val kind: Int) : Runnable {
    @Override
    override fun run() {
        var target = fragment
        var mode = kind
        if (mode != 0) {
            if (mode == 1) {
                if (target.isViewReady()) {
                    var adapter = target.storeViewPagerAdapter
                    adapter.updatePage(1)
                }

            } else if (mode == 2) {
                if (target.isViewReady()) {
                    StoreStockStatusFragment.refreshContent(target)
                }

            } else {
                if (target.isViewReady()) {
                    StoreStockStatusFragment.refreshContent(target)
                }

            }

        } else if (target.isViewReady()) {
            var viewPager = target.binding.viewPager
            var currentItem = viewPager.currentItem
            var adapter = target.storeViewPagerAdapter
            adapter.updatePage(currentItem)
            StoreStockStatusFragment.refreshContent(target)
        }

    }
}
