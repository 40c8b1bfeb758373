package app.view.binding

import androidx.viewbinding.ViewBinding
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_prite_rix_resend_info.xml, as app.jalmevel.ResendInfoBinder builds
 * it: the receiver's phone and e-mail areas with their fields and edit buttons, the contact picker,
 * the title, the close, cancel and apply buttons.
 */
class FragmentPriteRixResendInfoBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val applyButton: LcwButtonPrimary,
    @JvmField val buttonEmail: LcwTextView,
    @JvmField val buttonPhone: LcwTextView,
    @JvmField val cancelButton: LcwButtonPrimary,
    @JvmField val emailArea: LcwLinearLayout,
    @JvmField val emailEditText: LcwValidateEditText,
    @JvmField val etPhone: LcwPhoneEditText,
    @JvmField val ivClose: LcwImageView,
    @JvmField val ivContactButton: LcwImageView,
    @JvmField val phoneArea: LcwLinearLayout,
    @JvmField val tvCustomerInfos: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView
}
