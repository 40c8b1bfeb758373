package com.lcw.feature.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_no_stock_result.xml. */
class FragmentNoStockResultBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val ivClose: LcwImageView,
    @JvmField val tvTitle: LcwTextView,
    @JvmField val btnContinueShopping: LcwButtonPrimary,
    @JvmField val btnSeeSimilarProduct: LcwButtonSecondary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentNoStockResultBinding = FragmentNoStockResultBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.ivClose),
            rootView.requiredView(R.id.tvTitle),
            rootView.requiredView(R.id.btnContinueShopping),
            rootView.requiredView(R.id.btnSeeSimilarProduct),
        )
    }
}
