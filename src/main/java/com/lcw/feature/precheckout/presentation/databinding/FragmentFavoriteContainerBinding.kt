package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.favorite.ui.FavoriteContainerBinder
import com.lcw.uicomponent.customViewPager.CustomViewPager
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_favorite_container.xml: the title, the favourites and
 * collections tabs and the pager under them. FavoriteContainerBinder builds it.
 */
class FragmentFavoriteContainerBinding(
    private val rootView: LcwConstraintLayout,
    val tvCollectionTabItem: LcwTextView,
    val tvFavoriteTabItem: LcwTextView,
    val tvTitle: LcwTextView,
    val vpFavoriteContainerPager: CustomViewPager,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    // The same views under the names FavoriteContainerFragment and its state collector (r_2) read:
    // the pager, the title and the favourites and collections tabs.
    val viewPager: CustomViewPager get() = vpFavoriteContainerPager
    val titleText: LcwTextView get() = tvTitle
    val primaryButton: LcwTextView get() = tvFavoriteTabItem
    val secondaryButton: LcwTextView get() = tvCollectionTabItem

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentFavoriteContainerBinding = FavoriteContainerBinder(view)
    }
}
