/*
 * Routes RecyclerView scroll callbacks to one of several behaviours chosen by the integer kind.
 * Each kind casts target to the type it expects, so a mismatched pair throws ClassCastException on
 * the first callback. onScrolled serves kinds 0, 1 and 4: load-more signalling, fast-scroller sync
 * and impression reporting. onScrollStateChanged serves kinds 2, 3, 5, 6 and 7: hiding the
 * keyboard, saving holder scroll state, and story impressions with video updates. Any other kind,
 * or a kind handled only by the other callback, does nothing.
 */
package app.checkout.orderlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.reels.StoryGroupRecyclerView
import extensions.hideKeyboard
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.presentation.home.adapter.ViewPagerState
import holder.CarouselViewHolder2
import holder.HomeComponentAdapter
import holder.ScrollStateListViewHolder
import holder.ScrollStateRecyclerViewHolder
import holder.ScrollStateViewHolder
import search.SearchFragment

class ScrollListener(
    val target: Any,
    val kind: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                // OnLoadMore is sent on every scroll event and is true once the visible window
                // reaches the end: 5 visible from position 15 of 20 gives 20 >= 20, true, while
                // from position 10 it gives 15, false.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                (target as OrderListFragment).viewModel.onEvent(
                    OnLoadMore(visibleItemCount + firstVisibleItem >= totalItemCount)
                )
            }

            // RecyclerView's fast scroller recomputes its thumb sizes and positions from the new
            // offsets; the scroller and its updateScrollPosition are package-private in the library.
            1 -> target.javaClass.getDeclaredMethod(
                "updateScrollPosition", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
            ).apply { isAccessible = true }.invoke(
                target, recyclerView.computeHorizontalScrollOffset(), recyclerView.computeVerticalScrollOffset()
            )

            // Reports impressions of newly visible components while resumed.
            4 -> {
                val adapter = target as HomeComponentAdapter
                val owner = adapter.lifecycleOwner
                // Lifecycle states are ordered, so only RESUMED passes; the cast throws if the
                // lifecycle is not a LifecycleRegistry.
                if ((owner.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.RESUMED) >= 0) {
                    val rv = adapter.recyclerView
                    // If no RecyclerView is attached, or its layout manager is not linear, the
                    // callback ends without reporting.
                    val lm = rv?.layoutManager as? LinearLayoutManager ?: return
                    val first = lm.findFirstVisibleItemPosition()
                    val last = lm.findLastVisibleItemPosition()
                    // -1 is RecyclerView.NO_POSITION, returned when nothing is laid out.
                    if (first == -1 || last == -1 || first > last) return
                    for (ctaIndex in first..last) {
                        if (ctaIndex >= adapter.itemCount) continue
                        val item = adapter.getItem(ctaIndex) as ComponentUiModel
                        val impressionId = "${item.typeId}_${item.id}_$ctaIndex"
                        // The key combines type, id and position, so the same component at another
                        // position counts as new; add returns false for keys already in
                        // viewedKeys, so each key is reported once.
                        if (!adapter.viewedKeys.add(impressionId)) continue
                        if ((owner.lifecycle as LifecycleRegistry).currentState.compareTo(Lifecycle.State.RESUMED) < 0) continue
                        val componentType = HomeComponentAdapter.resolveComponentType(item)
                        val items = item.items
                        // Paged component: only the page currently shown is reported.
                        if (item.typeId == 10L) {
                            val holder = adapter.recyclerView
                                ?.findViewHolderForAdapterPosition(ctaIndex)
                                    as? CarouselViewHolder2
                            // A bound holder's ViewPager2 gives the page; off screen, the page
                            // saved in scrollStates is used if it is a ViewPagerState, else page
                            // 0. With saved page 2 and three items, item 2 is reported; saved page
                            // 3 fails the size check and is skipped.
                            val activeIndex = if (holder != null) {
                                (holder.binding.stickyContainer as ViewPager2).currentItem
                            } else {
                                (adapter.scrollStates[ctaIndex] as? ViewPagerState)?.currentItem ?: 0
                            }
                            if (activeIndex >= items.size) continue
                            adapter.reportItemImpression(ctaIndex, activeIndex, item, componentType)
                        } else {
                            // Non-paged components report every sub-item index, and an empty items
                            // list reports nothing.
                            items.indices.forEach { adapter.reportItemImpression(ctaIndex, it, item, componentType) }
                        }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // 1 is SCROLL_STATE_DRAGGING, so the search field's keyboard is hidden as soon as the
            // user starts dragging.
            2 -> if (newState == 1) {
                (target as SearchFragment).binding.etSearch.hideKeyboard()
            }

            // 0 is SCROLL_STATE_IDLE: once scrolling settles, the holder's state goes to its
            // adapterState callback, and nothing is saved when that callback is null.
            3 -> if (newState == 0) {
                val holder = target as ScrollStateViewHolder
                holder.adapterState?.invoke(holder.saveState())
            }

            5 -> if (newState == 0) {
                val holder = target as ScrollStateListViewHolder
                holder.adapterState?.invoke(holder.saveState())
            }

            6 -> if (newState == 0) {
                val holder = target as ScrollStateRecyclerViewHolder
                holder.adapterState?.invoke(holder.saveState())
            }

            // Only the idle state acts; dragging and settling are ignored.
            7 -> {
                val rv = target as StoryGroupRecyclerView
                when (newState) {
                    0 -> {
                        // Impressions are tracked first, then the video player is updated with the
                        // first focusable item and the currently visible items.
                        rv.trackVisibleImpressions()
                        StoryGroupRecyclerView.videoPlayerOf(rv)
                            .update(rv.firstFocusableGroupItem, StoryGroupRecyclerView.visibleItemsOf(rv))
                    }
                }
            }
        }
    }
}
