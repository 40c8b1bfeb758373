package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import app.product.state.SearchResultBindingFunction
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_search_result.xml (SearchResultBindingFunction builds it): the
 * new-photo button, the header, the searched photo, the products, change selection and the text.
 */
class FragmentSearchResultBinding(
    private val rootView: LcwConstraintLayout,
    val btNewPhoto: LcwButtonSecondary,
    val hvSearchResult: HeaderComponentView,
    val ivImage: LcwImageView,
    val rvProducts: LcwRecyclerView,
    val tvChangeSelection: LcwTextView,
    val tvDescription: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    // The same views under the names SearchResultFragment reads them by.
    val newPhotoButton: LcwButtonSecondary get() = btNewPhoto
    val categoryButton: LcwTextView get() = tvChangeSelection
    val recyclerView: LcwRecyclerView get() = rvProducts
    val loadingContainer: View get() = rootView.requiredView(R.id.loadingContainer)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSearchResultBinding = SearchResultBindingFunction(view)
    }
}
