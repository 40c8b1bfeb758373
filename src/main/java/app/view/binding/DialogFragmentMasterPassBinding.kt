package app.view.binding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.mirovia.turkiye.view.MPText

/**
 * View binding of layout/dialog_fragment_master_pass.xml: the views MasterPassDialogFragment and
 * the OTP dialog's state handler (ViewStateHandler) read.
 */
class DialogFragmentMasterPassBinding(
    private val rootView: LinearLayout,
    @JvmField val ivClose: LcwImageView,
    @JvmField val foundAccountTitleView: LcwTextView,
    @JvmField val confirmDescriptionView: LcwTextView,
    @JvmField val pinBackground: View,
    @JvmField val otpCodeInput: MPText,
    @JvmField val timeErrorText: LcwTextView,
    @JvmField val approveButton: LcwButtonPrimary,
    @JvmField val resendCodeView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): DialogFragmentMasterPassBinding = DialogFragmentMasterPassBinding(
            rootView as LinearLayout,
            rootView.requiredView(R.id.ivClose),
            rootView.requiredView(R.id.foundAccountTitleView),
            rootView.requiredView(R.id.confirmDescriptionView),
            rootView.requiredView(R.id.pinBackground),
            rootView.requiredView(R.id.otpCodeInput),
            rootView.requiredView(R.id.timeErrorText),
            rootView.requiredView(R.id.approveButton),
            rootView.requiredView(R.id.resendCodeView),
        )
    }
}
