package app.view.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.memberAdvantage.MemberShipAdvantages
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwRadioGroup
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_guest.xml, as GuestBinderReference builds it. */
class FragmentGuestBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnContinueNotRegister: LcwButtonPrimary,
    @JvmField val cbContract: LcwCheckBox,
    @JvmField val etEmail: LcwEmailEditText,
    @JvmField val etPhone: LcwPhoneEditText,
    @JvmField val loginRadioGroup: LcwRadioGroup,
    @JvmField val loginWithEmailRadioButton: LcwRadioButton,
    @JvmField val loginWithPhoneRadioButton: LcwRadioButton,
    @JvmField val membershipAdvantages: MemberShipAdvantages,
    @JvmField val tvContract: LcwTextView,
    @JvmField val tvDontHaveAccount: LcwTextView,
    @JvmField val tvErrorContractInfo: LcwTextView,
    @JvmField val tvOr: LcwTextView,
    @JvmField val tvPrivacyPolicyInfo: LcwTextView,
    @JvmField val tvRegister: LcwTextView,
) : ViewBinding {
    /** The same views under the names the guest tab's continue step reads them by. */
    @JvmField val phoneInput: LcwPhoneEditText = etPhone

    @JvmField val emailInput: LcwEmailEditText = etEmail

    @JvmField val phoneOptCheckBox: LcwRadioButton = loginWithPhoneRadioButton

    @JvmField val contractCheckBox: LcwCheckBox = cbContract

    override fun getRoot(): ConstraintLayout = rootView
}
