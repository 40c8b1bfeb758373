package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_shared_favorite.xml: back, the list's title, its products and the
 * empty state, as SharedFavoriteFragment and ListStateCollector read them.
 */
class FragmentSharedFavoriteBinding(
    private val rootView: LcwConstraintLayout,
    val backButton: LcwImageView,
    val favoriteListProducts: LcwTextView,
    val recyclerView: LcwRecyclerView,
    val emptyViewGroup: LcwLinearLayout,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSharedFavoriteBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.backButton),
            view.requiredView(R.id.favoriteListProducts),
            view.requiredView(R.id.recyclerView),
            view.requiredView(R.id.emptyViewGroup),
        )
    }
}
