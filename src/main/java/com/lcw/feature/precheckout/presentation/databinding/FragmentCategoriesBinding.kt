package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_categories.xml: the search bar above the category list. */
class FragmentCategoriesBinding(
    private val rootView: LcwConstraintLayout,
    val clSearch: LcwConstraintLayout,
    val tvSearch: LcwTextView,
    val ivBarcode: LcwImageView,
    val ivVoice: LcwImageView,
    val rvCategories: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCategoriesBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.clSearch),
            view.requiredView(R.id.tvSearch),
            view.requiredView(R.id.ivBarcode),
            view.requiredView(R.id.ivVoice),
            view.requiredView(R.id.rvCategories),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_categories, parent, attachToParent))
    }
}
