/*
 * Triggers the next page load for one of five list screens when an endless-scroll list nears its
 * end. Each public constructor records which screen it serves as an integer kind, together with
 * that fragment and its layout manager. onLoadMore then switches on the kind, casts the fragment
 * back to its type and sends that screen's own load-more action to its view model.
 */
package app.collection.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.fragment.BaseAnalyticsFragment
import app.ui.actions.sideeffect.FavoriteSideEffect
import app.ui.actions.SharedFavoriteFragment
import norbevel.NorbeVelFragment
import norbevel.LoadMorePurchasedProducts
import editfavorite.EditFavoriteFragment
import editfavorite.LoadMoreAction
import favorites.ui.FavoritesFragment
import favorites.ui.LoadMore
import paging.EndlessScrollListener

/**
 * The primary constructor is private so kind always matches the type of target, which keeps the
 * casts in onLoadMore from failing.
 */
class LoadMoreListener private constructor(
    @JvmField
    val target: BaseAnalyticsFragment,
    @JvmField
    val kind: Int,
    layoutManager: LinearLayoutManager,
) : EndlessScrollListener(layoutManager) {
    /**
     * Kinds 0 and 1 require a GridLayoutManager and kinds 2 to 4 a LinearLayoutManager.
     * GridLayoutManager extends LinearLayoutManager, so both satisfy the base listener, but a null
     * or differently typed manager throws here, at construction.
     */
    constructor(
        target: EditCollectionFragment,
        layoutManager: RecyclerView.LayoutManager?,
    ) : this(target, 0, layoutManager as GridLayoutManager)

    constructor(
        target: EditFavoriteFragment,
        layoutManager: RecyclerView.LayoutManager?,
    ) : this(target, 1, layoutManager as GridLayoutManager)

    constructor(
        target: FavoritesFragment,
        layoutManager: RecyclerView.LayoutManager?,
    ) : this(target, 2, layoutManager as LinearLayoutManager)

    constructor(
        target: SharedFavoriteFragment,
        layoutManager: RecyclerView.LayoutManager?,
    ) : this(target, 3, layoutManager as LinearLayoutManager)

    constructor(
        target: NorbeVelFragment,
        layoutManager: RecyclerView.LayoutManager?,
    ) : this(target, 4, layoutManager as LinearLayoutManager)

    override fun onLoadMore() {
        // Kind 4, and any value above 3, is treated as NorbeVelFragment.
        when (kind) {
            // Each kind sends its screen's load-more action when the end is reached.
            0 -> (target as EditCollectionFragment).viewModel.onIntent(ConfirmIntent)
            1 -> (target as EditFavoriteFragment).viewModel.onAction(LoadMoreAction)
            2 -> (target as FavoritesFragment).viewModel.processAction(LoadMore)
            3 -> (target as SharedFavoriteFragment).provideViewModel().onEvent(FavoriteSideEffect.LoadMore)
            else -> (target as NorbeVelFragment).viewModel.onEvent(LoadMorePurchasedProducts)
        }
    }
}
