package app.view.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRadioGroup
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_forgot_password.xml: the e-mail / phone choice (RadioCheckListener
 * kind 0 shows the chosen field), the two fields, the continue button and the register link.
 */
class FragmentForgotPasswordBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val radioGroup: LcwRadioGroup,
    @JvmField val radioBtnEmail: LcwRadioButton,
    @JvmField val radioBtnPhone: LcwRadioButton,
    @JvmField val emailInput: LcwEmailEditText,
    @JvmField val phoneInput: LcwPhoneEditText,
    @JvmField val btnContinue: LcwButtonPrimary,
    @JvmField val tvRegister: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        /** The view must be the forgot-password layout's root, or bind throws. */
        @JvmStatic
        fun bind(view: View): FragmentForgotPasswordBinding {
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentForgotPasswordBinding(
                view as LcwLinearLayout, find(R.id.radioGroup), find(R.id.radioBtnEmail), find(R.id.radioBtnPhone),
                find(R.id.emailInput), find(R.id.phoneInput), find(R.id.btnContinue), find(R.id.tvRegister)
            )
        }
    }
}
