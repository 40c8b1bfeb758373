package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import app.ordertracking.OrderTrackingBinder
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.feature.view.memberAdvantage.MemberAdvantageComponentView
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_order_tracking.xml, built by OrderTrackingBinder in its constructor
 * order; OrderTrackingFragment reads the same views under its own names (below the constructor).
 */
class FragmentOrderTrackingBinding(
    private val rootView: LcwConstraintLayout,
    val btnCheck: LcwButtonPrimary,
    val etEmail: LcwEmailEditText,
    val etOrderNumber: LcwValidateEditText,
    val etPhone: LcwPhoneEditText,
    val headerComponentView: HeaderComponentView,
    val loginRadioGroup: RadioGroup,
    val loginWithEmailRadioButton: RadioButton,
    val loginWithPhoneRadioButton: RadioButton,
    val membershipAdvantages: MemberAdvantageComponentView,
    val tvOrderDescription: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val lcwPhoneEditText get() = etPhone
    val lcwEmailEdittext get() = etEmail
    val lcwEditTextOrderNumber get() = etOrderNumber
    val lcwBtnCheckOrder get() = btnCheck
    val rgMainSelector get() = loginRadioGroup
    val tvOrderInfo get() = tvOrderDescription
    val oneClickLoginContainerView get() = membershipAdvantages

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentOrderTrackingBinding = OrderTrackingBinder.BINDING(view)
    }
}
