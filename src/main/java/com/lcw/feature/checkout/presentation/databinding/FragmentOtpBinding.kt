package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCircularProgressBar
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_otp.xml, as OtpFragment and its handlers read it. */
class FragmentOtpBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val closeButton: LcwImageView,
    @JvmField val tvTitle: LcwTextView,
    @JvmField val tvDescription: LcwTextView,
    @JvmField val digit1: LcwEditText,
    @JvmField val digit2: LcwEditText,
    @JvmField val digit3: LcwEditText,
    @JvmField val digit4: LcwEditText,
    @JvmField val digit5: LcwEditText,
    @JvmField val timerProgress: LcwCircularProgressBar,
    @JvmField val timerText: LcwTextView,
    @JvmField val tvError: LcwTextView,
    @JvmField val btnSendAgain: LcwButtonSecondary,
    @JvmField val actionButton: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentOtpBinding = FragmentOtpBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.closeButton),
            rootView.requiredView(R.id.tvTitle),
            rootView.requiredView(R.id.tvDescription),
            rootView.requiredView(R.id.digit1),
            rootView.requiredView(R.id.digit2),
            rootView.requiredView(R.id.digit3),
            rootView.requiredView(R.id.digit4),
            rootView.requiredView(R.id.digit5),
            rootView.requiredView(R.id.timerProgress),
            rootView.requiredView(R.id.timerText),
            rootView.requiredView(R.id.tvError),
            rootView.requiredView(R.id.btnSendAgain),
            rootView.requiredView(R.id.actionButton),
        )
    }
}
