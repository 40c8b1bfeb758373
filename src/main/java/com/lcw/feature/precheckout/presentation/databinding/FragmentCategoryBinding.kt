package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_category.xml: back, the category's title, search and the list of
 * its submenus, as app.precheckout.navigation.CategoryFragment reads them.
 */
class FragmentCategoryBinding(
    private val rootView: LcwConstraintLayout,
    val backImageView: LcwImageView,
    val titleTextView: LcwTextView,
    val searchImageView: LcwImageView,
    val categorySubmenusRecyclerView: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCategoryBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.backImageView),
            view.requiredView(R.id.titleTextView),
            view.requiredView(R.id.searchImageView),
            view.requiredView(R.id.categorySubmenusRecyclerView),
        )
    }
}
