package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.belrator.android.R
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwConstraintLayout

/** View binding of layout/fragment_order_detail_edit_address.xml. */
class FragmentOrderDetailEditAddressBinding(
    private val rootView: LcwConstraintLayout,
    val header: HeaderComponentView,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val messageView: LcwSlideDownMessageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOrderDetailEditAddressBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.header),
            view.requiredView(R.id.tabLayout),
            view.requiredView(R.id.viewPager),
            view.requiredView(R.id.messageView),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_order_detail_edit_address, parent, attachToParent))
    }
}
