/*
 * Turns each value the fragment collects into either a view-model event or a view update, with the
 * handling chosen by the type code fixed at construction. The fragment builds a fresh instance per
 * value, so nothing is kept between calls, and all data is read through the fragment's binding and
 * viewModel. Text changes become change events, and effects open dialogs and sheets, show the
 * slide-down error or navigate. States rewrite the form fields, errors and checkboxes, while text
 * states set labels and visibility. Several of these view writes fire listeners the fragment
 * registered, so rendering a state can send events back to the view model.
 */
package app.checkout.editinfo

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.activation.OtpFragment
import app.addressselect.AddressEntitySelectionSheet
import contactpermission.ContactPermissionDialogFragment
import permissiondialog.DataPermissionDialogFragment
import app.masterpass.otp.MasterPassDialogFragment as MasterPassOtpDialog
import app.sorting.SelectionBottomSheetFragment
import app.text.spans.SpanUtils
import app.util8.isNotNullString
import app.view2.setTextIfChanged
import app.dialog3.UnsavedInfoDialogFragment
import app.validation.ValidationModel as PhoneValidation
import com.lcw.feature.checkout.presentation.auth.otp.util.OtpType
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.belrator.android.R

/**
 * Handles the values collected by [EditUserInfoFragment]; [type] tells which flow the value came from:
 * 0-2 text changes, 3 one-off effects, 4 the view state, anything else the screen texts.
 */
class UserInfoEventCollector(
    private val type: Int,
    private val fragment: EditUserInfoFragment,
) {
    /**
     * Each branch's cast trusts the type code. For example, type 4 given anything but an
     * EditUserInfoState throws ClassCastException.
     */
    suspend fun emit(value: Any) {
        when (type) {
            // Codes 0, 1 and 2 forward name, surname and email text as OnNameChange,
            // OnSurnameChange and OnEmailChange.
            0 -> {
                val it = value as String
                fragment.viewModel.handleUserEvent(OnNameChange(it))
            }
            1 -> {
                val it = value as String
                fragment.viewModel.handleUserEvent(OnSurnameChange(it))
            }
            2 -> {
                val it = value as String
                fragment.viewModel.handleUserEvent(OnEmailChange(it))
            }
            3 -> {
                when (val effect = value as ProfileEffect) {
                    is ShowSlideDownError -> {
                        LcwSlideDownMessageView.showMessage(fragment.binding.slideDown, effect.message)
                    }
                    is ShowOtpDialog -> {
                        // Email, number and area code come from the effect's model, which is also
                        // passed as modifiedUserInfoUiModel. The phone pattern is read from the
                        // current state at the moment the effect is handled.
                        val dialog =
                            OtpFragment.create(type = OtpType.UPDATE_CUSTOMER, email = effect.userInfoUiModel.email, phone = effect.userInfoUiModel.phoneNumber, areaCode = effect.userInfoUiModel.areaCode, phonePattern = fragment.viewModel.state.value.phonePattern, modifiedUserInfoUiModel = effect.userInfoUiModel)
                        // Completing the OTP posts the update result and leaves the screen.
                        dialog.onComplete = {
                            fragment.finishWithResult()
                        }
                        dialog.show(fragment.childFragmentManager, "OtpFragment")
                    }
                    is ShowMasterPassDialog -> {
                        // The dialog is cancelable. Confirm sends OnPhoneSubmitClick(true), and
                        // resend calls requestValidatePhone directly rather than through an event.
                        // Unlike the other dialogs, it is shown on the parent fragment manager.
                        val dialog =
                            MasterPassOtpDialog.newInstance(effect.desc, effect.title, isSavedDialog = false).apply { isCancelable = true }
                        dialog.onConfirm = {
                            fragment.viewModel.handleUserEvent(OnPhoneSubmitClick(true))
                        }
                        dialog.onResend = {
                            fragment.viewModel.requestValidatePhone()
                        }
                        dialog.show(fragment.parentFragmentManager, "MasterPassDialogFragment")
                    }
                    is ShowDataPermissionDialog -> {
                        DataPermissionDialogFragment().show(fragment.childFragmentManager, "DataPermissionDialogFragment")
                    }
                    is ShowUnsavedInfoDialog -> {
                        val dialog = UnsavedInfoDialogFragment()
                        // The presenter lambda discards edits: it dismisses the dialog and
                        // navigates up without sending any event.
                        dialog.presenter = {
                            dialog.dismiss()
                            fragment.navigator.navigateUp(fragment.navController)
                        }
                        // The viewModel lambda re-reads the form at tap time and passes it by
                        // position, and since every argument is a String or Boolean, a swapped
                        // pair still compiles. The order must match OnUnsavedInfoDialogSaveClick:
                        // email, area code, number, name, surname, birth date, then the email,
                        // SMS, call and data permissions.
                        dialog.viewModel = {
                            dialog.dismiss()
                            fragment.viewModel.handleUserEvent(OnUnsavedInfoDialogSaveClick(fragment.binding.emailField.text.toString(), fragment.binding.phoneField.getPrefix(), fragment.binding.phoneField.getPhoneNumber(), fragment.binding.nameField.text.toString(), fragment.binding.surnameField.text.toString(), fragment.binding.birthDateField.text.toString(), fragment.binding.emailCheckBox.isChecked, fragment.binding.smsCheckBox.isChecked, fragment.binding.callCheckBox.isChecked, fragment.binding.dataCheckBox.isChecked))
                        }
                        dialog.show(fragment.childFragmentManager, "UnsavedInfoDialogFragment")
                    }
                    is ShowContactPermission -> {
                        val dialog = ContactPermissionDialogFragment()
                        dialog.arguments = bundleOf("SHOW_CLOSE_BUTTON" to true)
                        dialog.show(fragment.childFragmentManager, "ContactPermissionDialogFragment")
                    }
                    is ShowFinish -> {
                        fragment.finishWithResult()
                    }
                    is ShowAreaCodeSelection -> {
                        // The list is read from state when the effect is handled, not when an item
                        // is picked. The picked position indexes into it, so position 2 sends the
                        // third entry's regex, prefix and pattern.
                        val geoPhoneList = fragment.viewModel.state.value.geoPhoneList

                        val dialog = AddressEntitySelectionSheet.newLocationSelectionFragment(data = effect.geoPhoneList)
                        dialog.onItemSelected = { position ->
                            val geoPhone = geoPhoneList[position]
                            fragment.viewModel.handleUserEvent(
                                OnUpdatePhoneFieldWithGeoData(geoPhone.phoneRegex, geoPhone.phonePrefix, geoPhone.pattern)
                            )
                        }
                        dialog.show(fragment.childFragmentManager, "PhoneCodeSelector")
                    }
                    is CommunicationLanguageState -> {
                            // The sheet's title, buttons and list come from the effect, its
                            // description is empty, and only the chosen item's id is sent back.
                            val uiModel = SelectionUiModel(
                                selectionTitle = effect.selectionTitle,
                                selectionApply = effect.selectionApply,
                                selectionCancel = effect.selectionCancel,
                                selectionDescription = "",
                                list = effect.languageList
                            )
                            SelectionBottomSheetFragment.newInstance(uiModel).apply {
                                this.listener = { item ->
                                    fragment.viewModel.handleUserEvent(OnUpdateCommunicationLanguageClick(item.id))
                                }
                            }.show(fragment.childFragmentManager,"SelectionBottomSheetFragment")

                        }

                    is NavigateBack  ->                 fragment.navigator.navigateUp(fragment.navController)
                }
            }
            // Runs for every state the fragment collects, so each write here must be safe to
            // repeat.
            4 -> {
                val it = value as EditUserInfoState
                    fragment.binding.phoneField.clear()
                    val phoneRegex = it.phoneRegex
                    val phoneNumber = it.phoneNumber
                    val surnameError = it.surnameError
                    val nameError = it.nameError
                    val emailError = it.emailError

                    val editUserInfoUiModel = it.modifiedUserInfoUiModel

                    // The phone field is cleared on every state and set up again only when the
                    // state has a regex. The title appends an asterisk to the text state's label,
                    // and validation takes the regex plus the require and regex error texts
                    // current in textState.
                    if (phoneRegex.isNotEmpty()) {
                        fragment.binding.phoneField.setup(areaCode = it.areaCode, title = fragment.viewModel.textState.value.phoneNumberLabel + "*", phonePattern = it.phonePattern, isAreaCodeEnabled = it.isAreaCodeEnabled, validation = PhoneValidation(it.phoneRegex, 102, fragment.viewModel.textState.value.phoneRequireErrorText, null, fragment.viewModel.textState.value.phoneRegexErrorText), phoneNumber = phoneNumber)
                        // Re-registered on each setup, and sends OnAreaCodeClick.
                        fragment.binding.phoneField.setOnAreaCodeClickListener {
                            fragment.viewModel.handleUserEvent(OnAreaCodeClick)
                        }
                    }
                    // An empty number in state clears the number and any error shown on the field.
                    if (phoneNumber.isEmpty()) {
                        fragment.binding.phoneField.setPhoneNumber("")
                        fragment.binding.phoneField.resetError()
                    }

                    // Only non-empty model values are written, so an empty email, number, name or
                    // surname leaves the field's content alone. For example, a model with name ""
                    // keeps the typed name.
                    editUserInfoUiModel.email.let {
                        if (it.isNotEmpty())
                            fragment.binding.emailField.setTextIfChanged(it)
                    }
                    editUserInfoUiModel.phoneNumber.let {
                        if (it.isNotEmpty())
                            fragment.binding.phoneField.setPhoneNumber(it)
                    }
                    editUserInfoUiModel.name.let {
                        if (it.isNotEmpty())
                            fragment.binding.nameField.setTextIfChanged(it)
                    }
                    editUserInfoUiModel.surname.let {
                        if (it.isNotEmpty())
                            fragment.binding.surnameField.setTextIfChanged(it)
                    }
                    // Birth date is written even when empty. The setText fires the fragment's
                    // TextWatcher, which sends OnBirthDateChange with this text back to the view
                    // model.
                    fragment.binding.birthDateField.setText(editUserInfoUiModel.birthDate)
                    // Setting isChecked calls the box's listener only when the value changes, so a
                    // state that flips a permission also sends the matching permission change
                    // event.
                    fragment.binding.emailCheckBox.isChecked = editUserInfoUiModel.isEmailPermission
                    fragment.binding.smsCheckBox.isChecked = editUserInfoUiModel.isSmsPermission
                    fragment.binding.callCheckBox.isChecked = editUserInfoUiModel.isCallPermission
                    fragment.binding.dataCheckBox.isChecked = editUserInfoUiModel.isDataPermission
                    // nameHint shows the model's communication language. The required-phone
                    // error's visibility follows isCommunicationLanguageEnabled.
                    fragment.binding.nameHint.setText(editUserInfoUiModel.communicationLanguage)
                    fragment.binding.phoneRequiredError.isVisible = it.isCommunicationLanguageEnabled
                    // Each field error follows one pattern: the text goes into its label, and the
                    // label shows only when non-empty. The field then gets bg_edittext_error
                    // instead of bg_edittext. An empty emailError hides errorText and restores the
                    // normal background, and name uses nameText while surname uses surnameText.
                    fragment.binding.errorText.text = emailError
                    fragment.binding.errorText.isVisible = emailError.isNotEmpty()
                    fragment.binding.emailField.setBackgroundResource(
                        if (emailError.isNotEmpty()) R.drawable.bg_edittext_error else R.drawable.bg_edittext
                    )
                    fragment.binding.nameText.text = nameError
                    fragment.binding.nameText.isVisible = nameError.isNotEmpty()
                    fragment.binding.nameField.setBackgroundResource(
                        if (nameError.isNotEmpty()) R.drawable.bg_edittext_error else R.drawable.bg_edittext
                    )
                    fragment.binding.surnameText.text = surnameError
                    fragment.binding.surnameText.isVisible = surnameError.isNotEmpty()
                    fragment.binding.surnameField.setBackgroundResource(
                        if (surnameError.isNotEmpty()) R.drawable.bg_edittext_error else R.drawable.bg_edittext
                    )
                    fragment.binding.phoneField.setErrorValue(it.phoneRequireErrorText)

            }
            else -> {
                // Renders the screen texts and the switches that hide optional controls.
                val it = value as EditUserInfoTextState
                fragment.binding.header.setup(drawerTitle = it.headerTitle, onBackClickListener = {
                    fragment.viewModel.handleUserEvent(OnBackPressed)
                })
                fragment.binding.birthDateField.hint = it.birthdayHint
                // Email, name and surname headers get a trailing asterisk, as the phone label does
                // in the state branch. The mobile header does not.
                fragment.binding.emailHeader.text = "${it.emailHeader}*"
                fragment.binding.nameHeader.text = "${it.name}*"
                fragment.binding.surnameHeader.text = "${it.surname}*"
                fragment.binding.mobileHeader.text = it.mobilePhoneHeader
                fragment.binding.giftBirthdayInfo.apply {
                    text = it.giftBirthdayInfo
                    // The birthday gift note is shown only when isNotNullString() accepts its
                    // text.
                    isVisible = it.giftBirthdayInfo.isNotNullString()
                }

                with(SpanUtils) {
                    // Styles the privacySettings part within the full privacySettingsInfo text as
                    // a link in lcwNewBlue.
                    fragment.binding.privacyText.applyLinkSpan(
                        SpannableTextUiModel(
                            fullText = it.privacySettingsInfo,
                            partOfText = it.privacySettings
                            ,spannedColor = R.color.lcwNewBlue,
                        ),
                            callback = { }
                    )
                }
                fragment.binding.communicationText.text = it.communicationPermissionInfo
                fragment.binding.communicationLanguage.text = it.communicationLanguage
                fragment.binding.emailCheckBox.text = it.email
                fragment.binding.smsCheckBox.text = it.sms
                // The call checkbox shows only when isCallOptInEnabled. The data checkbox and its
                // layout follow isAppConsentEnabled together.
                fragment.binding.callCheckBox.apply {
                    text = it.call
                    isVisible = it.isCallOptInEnabled

                }
                fragment.binding.dataCheckBox.isVisible = it.isAppConsentEnabled
                fragment.binding.dataPermissionLayout.isVisible = it.isAppConsentEnabled
                fragment.binding.dataCheckBox.text = it.personalizeDataPermission
                fragment.binding.saveButton.text = it.save
            }
        }
    }
}
