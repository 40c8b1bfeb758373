package app.view.binding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.uicomponent.edittext.LcwPasswordEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import views.ViewLookup

/**
 * View binding of layout/fragment_reset_password.xml, as ResetPasswordFragment and its focus action
 * read it: the header icons (close, order tracking, help, country), the two password fields with
 * their rule lists, the reset button, the success and code-timeout panels and the slide-down message.
 */
class FragmentResetPasswordBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val ivClose: LcwImageView,
    @JvmField val ivOrderTracking: LcwImageView,
    @JvmField val ivHelp: LcwImageView,
    @JvmField val ivCountry: LcwImageView,
    @JvmField val etNewPassword: LcwPasswordEditText,
    @JvmField val llPasswordCheck: LcwLinearLayout,
    @JvmField val etNewPasswordVerify: LcwPasswordEditText,
    @JvmField val llPasswordCheck2: LcwLinearLayout,
    @JvmField val resetPasswordButton: LcwButtonPrimary,
    @JvmField val layoutPasswordResetSuccess: LayoutPasswordResetSuccessBinding,
    @JvmField val layoutOtpTimeout: LayoutOtpTimeoutBinding,
    @JvmField val tvPasswordCheckLetter: LcwTextView,
    @JvmField val tvPasswordCheckNumber: LcwTextView,
    @JvmField val tvPasswordCheckMinLength: LcwTextView,
    @JvmField val tvPasswordCheckLetter2: LcwTextView,
    @JvmField val tvPasswordCheckNumber2: LcwTextView,
    @JvmField val tvPasswordCheckMinLength2: LcwTextView,
    @JvmField val slideDown: LcwSlideDownMessageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        /** Throws, naming the view, when the layout lacks one of them. */
        @JvmStatic
        fun bind(view: View): FragmentResetPasswordBinding {
            fun <T : View> find(id: Int): T = ViewLookup.findViewByIdRecursive<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentResetPasswordBinding(
                view as LcwConstraintLayout,
                find(R.id.ivClose),
                find(R.id.ivOrderTracking),
                find(R.id.ivHelp),
                find(R.id.ivCountry),
                find(R.id.etNewPassword),
                find(R.id.llPasswordCheck),
                find(R.id.etNewPasswordVerify),
                find(R.id.llPasswordCheck2),
                find(R.id.resetPasswordButton),
                LayoutPasswordResetSuccessBinding(find(R.id.layoutPasswordResetSuccess)),
                LayoutOtpTimeoutBinding(find(R.id.layoutOtpTimeout)),
                find(R.id.tvPasswordCheckLetter),
                find(R.id.tvPasswordCheckNumber),
                find(R.id.tvPasswordCheckMinLength),
                find(R.id.tvPasswordCheckLetter2),
                find(R.id.tvPasswordCheckNumber2),
                find(R.id.tvPasswordCheckMinLength2),
                find(R.id.slideDown),
            )
        }
    }
}

/** View binding of layout/layout_password_reset_success.xml: the panel shown once the password is reset, with its login button. */
class LayoutPasswordResetSuccessBinding(private val rootView: LcwLinearLayout) : ViewBinding {
    @JvmField
    val btnLogin: LcwButtonPrimary = ViewCompat.requireViewById(rootView, R.id.btnLogin)

    override fun getRoot(): LcwLinearLayout = rootView
}

/** View binding of layout/layout_otp_timeout.xml: the panel shown when the reset code expired, with its button to start again. */
class LayoutOtpTimeoutBinding(private val rootView: LcwLinearLayout) : ViewBinding {
    @JvmField
    val btnForgotPassword: LcwButtonPrimary = ViewCompat.requireViewById(rootView, R.id.btnForgotPassword)

    override fun getRoot(): LcwLinearLayout = rootView
}
