package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.favorites.component.EditAndShareLayoutView
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import favorites.ui.FavoriteBindingFactory

/**
 * View binding of layout/fragment_favorite.xml (favorites.ui.FavoriteBindingFactory builds it),
 * with the names favorites.ui.FavoritesFragment reads the same views by.
 */
class FragmentFavoriteBinding(
    private val rootView: LcwFrameLayout,
    val btnLoginButton: LcwButtonSecondary,
    val btnStartButton: LcwButtonPrimary,
    val clLoginUserProductsLayout: LcwConstraintLayout,
    val nsLoginUserEmptyLayout: LcwNestedScrollView,
    val zentaRoComponent: ZentaRoComponentView,
    val rvFavoriteList: LcwRecyclerView,
    val rvQuickFilter: LcwRecyclerView,
    val sbSearch: SearchBarComponentView,
    val searchGroup: Group,
    val shareLayout: EditAndShareLayoutView,
    val tvEmptyDescription: LcwTextView,
    val tvEmptyTitle: LcwTextView,
    val tvRefreshButton: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwFrameLayout = rootView

    /** The screen's names for the same views. */
    val rootFavorites: LcwFrameLayout get() = rootView
    val searchBar: SearchBarComponentView get() = sbSearch
    val favoritesList: LcwRecyclerView get() = rvFavoriteList
    /** The list as the merged hub androidx.databinding.r_2 scrolls it back to the top. */
    val recyclerView: LcwRecyclerView get() = rvFavoriteList
    val lastSeenList: LcwRecyclerView get() = rvQuickFilter
    val lastSeenWidget: ZentaRoComponentView get() = zentaRoComponent
    val shareView: EditAndShareLayoutView get() = shareLayout
    val back: LcwImageView get() = rootView.findViewById<View>(R.id.back) as LcwImageView
    val deleteAll: LcwTextView get() = rootView.findViewById<View>(R.id.deleteAll) as LcwTextView
    val sort: LcwTextView get() = rootView.findViewById<View>(R.id.sort) as LcwTextView

    companion object {
        /** Binds the screen's inflated layout (FavoriteBindingFactory's lookups). */
        @JvmStatic
        fun bind(view: View): FragmentFavoriteBinding = FavoriteBindingFactory.invoke(view)
    }
}
