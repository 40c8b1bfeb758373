package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.product.ShowcaseBindingFunction
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwMaterialButton
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/bottom_sheet_showcase.xml (ProductShowcaseSheet): its header, the product
 * list and the see-all button under it; app.product.ShowcaseBindingFunction looks them up.
 */
class BottomSheetShowcaseBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btnSeeAllProducts: LcwMaterialButton,
    @JvmField val headerComponentView: HeaderComponentView,
    @JvmField val rvFavoriteList: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The views under the names the sheet reads them by. */
    val actionButton: LcwMaterialButton get() = btnSeeAllProducts
    val headerView: HeaderComponentView get() = headerComponentView
    val recyclerView: LcwRecyclerView get() = rvFavoriteList

    companion object {
        @JvmStatic
        fun bind(view: View): BottomSheetShowcaseBinding = ShowcaseBindingFunction.instance(view)
    }
}
