package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_pre_forgot_password.xml, as PreForgotPasswordBindingFunction builds it. */
class FragmentPreForgotPasswordBinding(
    private val rootView: LcwConstraintLayout,
    val btnSendAgain: LcwButtonPrimary,
    val tvDescriptionForMail: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
