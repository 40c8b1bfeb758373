package app.view.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwLinearLayout

/** View binding of layout/fragment_phone_verification.xml. */
class FragmentPhoneVerificationBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val etPhone: LcwPhoneEditText,
    @JvmField val btnConfirm: LcwButtonPrimary,
    @JvmField val btnLiveChat: LcwButtonSecondary,
    @JvmField val btnCancel: LcwButtonSecondary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentPhoneVerificationBinding = FragmentPhoneVerificationBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.etPhone),
            rootView.requiredView(R.id.btnConfirm),
            rootView.requiredView(R.id.btnLiveChat),
            rootView.requiredView(R.id.btnCancel),
        )
    }
}
