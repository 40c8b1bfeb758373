package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/**
 * View binding of layout/fragment_share_bottom_sheet.xml: the share targets, the copy-link row,
 * close, the title and the address, as app.productshare.ShareSheetFragment reads them.
 */
class FragmentShareBottomSheetBinding(
    private val rootView: LinearLayout,
    val ivShareClose: ImageView,
    val tvTitle: TextView,
    val tvShareUrl: TextView,
    val llWhatsapp: LinearLayout,
    val tvWhatsapp: TextView,
    val llTwitter: LinearLayout,
    val tvTwitter: TextView,
    val llFacebook: LinearLayout,
    val tvFacebook: TextView,
    val llInstagram: LinearLayout,
    val llMore: LinearLayout,
    val tvMore: TextView,
    val llLink: LinearLayout,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentShareBottomSheetBinding(
            view as LinearLayout,
            view.requiredView(R.id.ivShareClose),
            view.requiredView(R.id.tvTitle),
            view.requiredView(R.id.tvShareUrl),
            view.requiredView(R.id.llWhatsapp),
            view.requiredView(R.id.tvWhatsapp),
            view.requiredView(R.id.llTwitter),
            view.requiredView(R.id.tvTwitter),
            view.requiredView(R.id.llFacebook),
            view.requiredView(R.id.tvFacebook),
            view.requiredView(R.id.llInstagram),
            view.requiredView(R.id.llMore),
            view.requiredView(R.id.tvMore),
            view.requiredView(R.id.llLink),
        )
    }
}
