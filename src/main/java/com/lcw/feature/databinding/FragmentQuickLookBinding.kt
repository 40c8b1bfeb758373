package com.lcw.feature.databinding

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.quicklook.QuickLookBinder
import com.belrator.android.R
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.size.SizeComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_quick_look.xml, built by QuickLookBinder in its constructor's
 * order; the quick look fragment also reads its component list and close button.
 */
class FragmentQuickLookBinding(
    private val rootView: LcwNestedScrollView,
    val btnProductDetail: LcwButtonSecondary,
    val fvQuickLook: FooterComponentView,
    val hvQuickLook: HeaderComponentView,
    val rvProductImages: RecyclerView,
    val sizeComponentView: SizeComponentView,
    val tvColor: LcwTextView,
    val tvColorTitle: LcwTextView,
    val tvFirstPrice: LcwTextView,
    val tvPrice: LcwTextView,
    val tvProductDescription: LcwTextView,
    val tvProductTitle: LcwTextView,
) : ViewBinding {
    val list: RecyclerView = rootView.findViewById<RecyclerView>(R.id.list)!!
    val button: Button = rootView.findViewById<Button>(R.id.button)!!

    override fun getRoot(): LcwNestedScrollView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentQuickLookBinding = QuickLookBinder(view)
    }
}
