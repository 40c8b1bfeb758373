package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/fragment_product_detail.xml: the product detail screen's component list,
 * its header buttons and the add-to-basket button. The header's back, share, favourite and basket
 * buttons are looked up on the root when [ProductDetailBinder][app.productdetail2.ProductDetailBinder]
 * hands in the other views.
 */
class FragmentProductDetailBinding(
    private val rootView: LcwConstraintLayout,
    val btnAddToCart: LcwButtonPrimary,
    val btnShareProduct: LcwImageView,
    val clButton: LcwConstraintLayout,
    val constraintHeader: LcwConstraintLayout,
    val ivClose: LcwImageView,
    val ivProductDetailFavorite: LcwImageView,
    val rvProductDetailComponent: LcwRecyclerView,
    val ivBack: LcwImageView = rootView.requiredView(R.id.ivBack),
    val ivShare: LcwImageView = rootView.requiredView(R.id.ivShare),
    val ivFavorite: LcwImageView = rootView.requiredView(R.id.ivFavorite),
    val ivBasket: LcwImageView = rootView.requiredView(R.id.ivBasket),
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentProductDetailBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.btnAddToCart),
            view.requiredView(R.id.btnShareProduct),
            view.requiredView(R.id.clButton),
            view.requiredView(R.id.constraint_header),
            view.requiredView(R.id.ivClose),
            view.requiredView(R.id.ivProductDetailFavorite),
            view.requiredView(R.id.rvProductDetailComponent),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_product_detail, parent, attachToParent))
    }
}
