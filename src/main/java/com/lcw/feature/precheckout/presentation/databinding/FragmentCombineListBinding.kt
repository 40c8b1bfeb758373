package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_combine_list.xml: back, the title, search and the list of
 * combines, as app.product2.CombineListFragment reads them.
 */
class FragmentCombineListBinding(
    private val rootView: LcwConstraintLayout,
    val backImageView: LcwImageView,
    val titleTextView: LcwTextView,
    val searchImageView: LcwImageView,
    val recyclerCombine: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCombineListBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.backImageView),
            view.requiredView(R.id.titleTextView),
            view.requiredView(R.id.searchImageView),
            view.requiredView(R.id.recyclerCombine),
        )
    }
}
