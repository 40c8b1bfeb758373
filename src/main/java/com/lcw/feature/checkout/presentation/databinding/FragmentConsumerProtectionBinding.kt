package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.databinding.requiredView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_consumer_protection.xml: the header, the three ANPC links and the message line. */
class FragmentConsumerProtectionBinding(
    private val rootView: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val anpcTextView: LcwTextView,
    val anpcOnlineSolutionImageView: LcwImageView,
    val anpcAlternativeSolutionImageView: LcwImageView,
    val messageText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentConsumerProtectionBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.headerComponentView),
            view.requiredView(R.id.anpcTextView),
            view.requiredView(R.id.anpcOnlineSolutionImageView),
            view.requiredView(R.id.anpcAlternativeSolutionImageView),
            view.requiredView(R.id.messageText),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_consumer_protection, parent, attachToParent))
    }
}
