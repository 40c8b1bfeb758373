package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout

/** View binding of layout/fragment_search.xml, with the views SearchFragment reads. */
class FragmentSearchBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val search: LcwTextInputLayout,
    @JvmField val etSearch: LcwTextInputEditText,
    @JvmField val ivVoice: LcwImageView,
    @JvmField val ivCamera: LcwImageView,
    @JvmField val recentList: LcwRecyclerView,
    @JvmField val productList: LcwRecyclerView,
    @JvmField val zentaRo: ZentaRoComponentView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The search field's layout under the name the search text watcher reads it by. */
    val searchLayout: LcwTextInputLayout get() = search

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentSearchBinding = FragmentSearchBinding(
            rootView as LcwConstraintLayout,
            rootView.requiredView(R.id.search),
            rootView.requiredView(R.id.etSearch),
            rootView.requiredView(R.id.ivVoice),
            rootView.requiredView(R.id.ivCamera),
            rootView.requiredView(R.id.recentList),
            rootView.requiredView(R.id.productList),
            rootView.requiredView(R.id.zentaRo),
        )
    }
}
