package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.view.VideoRecyclerView
import com.lcw.widget.LcwConstraintLayout

/**
 * View binding of layout/fragment_home_tab.xml: one home page's components in a list of videos
 * and banners, under pull-to-refresh. HomeTabFragment and HomeTabBinder bind it.
 */
class FragmentHomeTabBinding(
    private val rootView: LcwConstraintLayout,
    val refreshLayout: SwipeRefreshLayout,
    val videoRecyclerView: VideoRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        /** Every view is required; a missing one fails with its resource name. */
        @JvmStatic
        fun bind(view: View): FragmentHomeTabBinding {
            fun <T : View> required(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentHomeTabBinding(view as LcwConstraintLayout, required(R.id.refreshLayout), required(R.id.videoRecyclerView))
        }
    }
}
