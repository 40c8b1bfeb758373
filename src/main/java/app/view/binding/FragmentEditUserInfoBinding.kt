package app.view.binding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout/fragment_edit_user_info.xml, as EditUserInfoBindingFactory builds it; the
 * screen's fragment and collector read its views under their own names too.
 */
class FragmentEditUserInfoBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val btnSave: LcwButtonPrimary,
    @JvmField val cbCall: LcwCheckBox,
    @JvmField val cbEmail: LcwCheckBox,
    @JvmField val cbPersonalizeDataPermission: LcwCheckBox,
    @JvmField val cbSms: LcwCheckBox,
    @JvmField val etBirthDate: LcwEditText,
    @JvmField val etCommunicationLanguage: LcwEditText,
    @JvmField val etEmail: LcwEditText,
    @JvmField val etName: LcwEditText,
    @JvmField val etPhone: LcwPhoneEditText,
    @JvmField val etSurname: LcwEditText,
    @JvmField val groupCommunicationLanguage: Group,
    @JvmField val headerComponentView: HeaderComponentView,
    @JvmField val ivPersonalizeDataPermissionInfo: LcwImageView,
    @JvmField val slideDownMessageView: LcwSlideDownMessageView,
    @JvmField val tvBirthDateHeader: LcwTextView,
    @JvmField val tvBirthDateInfo: LcwTextView,
    @JvmField val tvCommunicationLanguage: LcwTextView,
    @JvmField val tvCommunicationPermissionInfo: LcwTextView,
    @JvmField val tvEmailError: LcwTextView,
    @JvmField val tvEmailHeader: LcwTextView,
    @JvmField val tvNameError: LcwTextView,
    @JvmField val tvNameHeader: LcwTextView,
    @JvmField val tvPrivacySettings: LcwTextView,
    @JvmField val tvSurnameError: LcwTextView,
    @JvmField val tvSurnameHeader: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val nameField get() = etName
    val surnameField get() = etSurname
    val emailField get() = etEmail
    val phoneField get() = etPhone
    val birthDateField get() = etBirthDate
    val dataCheckBox get() = cbPersonalizeDataPermission
    val smsCheckBox get() = cbSms
    val emailCheckBox get() = cbEmail
    val callCheckBox get() = cbCall
    val saveButton get() = btnSave
    val slideDown get() = slideDownMessageView
    val header get() = headerComponentView
    val nameHeader get() = tvNameHeader
    val surnameHeader get() = tvSurnameHeader
    val emailHeader get() = tvEmailHeader
    val nameText get() = tvNameError
    val surnameText get() = tvSurnameError
    val errorText get() = tvEmailError
    val giftBirthdayInfo get() = tvBirthDateInfo
    val privacyText get() = tvPrivacySettings
    val communicationText get() = tvCommunicationPermissionInfo
    val communicationLanguage get() = tvCommunicationLanguage

    /** The communication language field. */
    val nameHint get() = etCommunicationLanguage

    /** The communication language's group, shown while the language can be chosen. */
    val phoneRequiredError get() = groupCommunicationLanguage

    val mobileHeader: LcwTextView get() = rootView.requiredView(R.id.tvMobilePhoneHeader)

    /** The personalised-data permission's row (its check box and info icon). */
    val dataPermissionLayout: LinearLayout get() = rootView.requiredView(R.id.llDataPermission)

    companion object {
        @JvmStatic
        fun bind(rootView: android.view.View): FragmentEditUserInfoBinding = app.checkout.editinfo.EditUserInfoBindingFactory.bind(rootView)
    }
}
