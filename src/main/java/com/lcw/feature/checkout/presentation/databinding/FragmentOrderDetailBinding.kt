package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/** View binding of layout/fragment_order_detail.xml, as OrderDetailBindingFactory builds it. */
class FragmentOrderDetailBinding(
    private val rootView: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val rvOrderDetailComponent: LcwRecyclerView,
    val slideDown: SliderDownMessageView,
    val slideDownMessageView: LcwSlideDownMessageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
