package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/dialog_giftbox_warning.xml, as GiftboxWarningBinder builds it. */
class DialogGiftboxWarningBinding(
    private val rootView: View,
    @JvmField val ivCustomToastImage: ImageView,
    @JvmField val tvCustomToastMessage: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = DialogGiftboxWarningBinding(
            view,
            view.requiredView(R.id.ivCustomToastImage),
            view.requiredView(R.id.tvCustomToastMessage),
        )
    }
}
