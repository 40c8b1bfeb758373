package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import me.relex.circleindicator.CircleIndicator3

/**
 * View binding of layout/fragment_shop_to_look.xml (the combine screen, velnerio.VelneRioFragment):
 * the toolbar, the combine pager with its arrows and its page indicator, the small previews and the products.
 */
class FragmentShopToLookBinding(
    private val rootView: LcwConstraintLayout,
    val toolbarBackIcon: LcwImageView,
    val toolbarTitle: LcwTextView,
    val toolbarShareIcon: LcwImageView,
    val nsvScrollProduct: LcwNestedScrollView,
    val cvProductPreview: ViewPager2,
    val leftArrowBtn: LcwImageView,
    val rightArrowBtn: LcwImageView,
    val rvSmallProductPreview: LcwRecyclerView,
    val rvProducts: LcwRecyclerView,
    @JvmField val tabLayout: CircleIndicator3,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The combine pager under the name the screen's Java tasks read it by. */
    @JvmField
    val viewPager: ViewPager2 = cvProductPreview

    /** The names the navigation collector reads the pager and the product list by. */
    val productPager: ViewPager2 get() = cvProductPreview
    val productList: LcwRecyclerView get() = rvProducts

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentShopToLookBinding = FragmentShopToLookBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.toolbarBackIcon),
            view.requiredView(R.id.toolbarTitle),
            view.requiredView(R.id.toolbarShareIcon),
            view.requiredView(R.id.nsvScrollProduct),
            view.requiredView(R.id.cvProductPreview),
            view.requiredView(R.id.leftArrowBtn),
            view.requiredView(R.id.rightArrowBtn),
            view.requiredView(R.id.rvSmallProductPreview),
            view.requiredView(R.id.rvProducts),
            view.requiredView(R.id.tabLayout),
        )
    }
}
