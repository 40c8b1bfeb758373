/*
 * Applies one emitted value to the guest screen's views, choosing the branch by index. Index 1
 * takes an AuthState and toggles the contract error; any index other than 0 and 1 takes a
 * GuestViewState and fills texts, hints, validators, the radio selection and clickable spans. Both
 * view branches read their views from fragment.getBinding25(), so a binding must exist when
 * update() is called.
 */
package app.clarification

import android.view.View
import app.auth3.AuthState
import app.auth3.GuestViewState
import app.text.spans.SpanUtils
import app.util8.isNotNullString
import app.validation.ValidationModel
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import com.belrator.android.R

class GuestViewUpdater(
    private val index: Int,
    private val fragment: GuestFragment,
    private val value: Any?,
) {

    fun update() {
        when (index) {
            0 -> if (value != null) throw ClassCastException()
            1 -> {
                val e1 = value as AuthState
                val l = fragment.getBinding25().tvErrorContractInfo
                // The error label and the checkbox's error flag follow the same
                // contractErrorVisible value, so they are shown and cleared together.
                l.setVisibility(if (e1.contractErrorVisible) View.VISIBLE else View.GONE)
                fragment.getBinding25().cbContract.error = e1.contractErrorVisible
            }

            else -> {
                val e1 = value as GuestViewState
                val s0 = fragment.getBinding25()
                s0.btnContinueNotRegister.setText(e1.continueNotRegister)
                s0.tvErrorContractInfo.setText(e1.mustApproveTermsOfUseErrorMessage)
                val n = s0.tvPrivacyPolicyInfo
                // The privacy text is hidden when processedYourPersonalData fails isNotNullString.
                n.setVisibility(if (e1.processedYourPersonalData.isNotNullString()) View.VISIBLE else View.GONE)
                // z selects the email option. Examples: both options shown gives z true with the
                // radio group visible; email only gives z true with the group hidden; phone only
                // gives z false, so the phone button is checked.
                val z = (e1.isShowEmailOpt && e1.isShowPhoneOpt) || !e1.isShowPhoneOpt
                s0.loginRadioGroup.setVisibility(if (e1.isShowEmailOpt && e1.isShowPhoneOpt) View.VISIBLE else View.GONE)
                s0.loginRadioGroup.check((if (z) s0.loginWithEmailRadioButton else s0.loginWithPhoneRadioButton).id)
                // Receives the same z that chose the checked button, so the input state matches
                // the radio selection.
                fragment.setPhoneInputVisible(z)
                s0.loginWithPhoneRadioButton.setText(e1.phoneText)
                s0.loginWithEmailRadioButton.setText(e1.emailText)
                s0.etEmail.hint = e1.emailHint
                // The validator object is read from the view model again on every update.
                s0.etEmail.validator = fragment.getViewModel().emailValidation.validator
                s0.tvOr.setText(e1.orText)
                s0.tvDontHaveAccount.setText(e1.dontHaveAccountYet)
                s0.tvRegister.setText(e1.register)
                with(SpanUtils) {
                    // Two linked parts of the agreement text open ClarificationSheetLambda with
                    // indexes 0 and 1; the privacy text below uses index 2.
                    s0.tvContract.applyPartSpans(
                        SpannableTextUiModel2(
                            e1.readUsageAndPrivacyAgreement,
                            listOf(
                                SpannablePartTextUiModel(
                                    partOfText = e1.termsAndConditionsLinkedPart,
                                    spannedColor = R.color.lcwNewBlack,
                                    onClick = ClarificationSheetLambda(fragment, 0),
                                ),
                                SpannablePartTextUiModel(
                                    partOfText = e1.privacyPolicyLinkedPart,
                                    spannedColor = R.color.lcwNewBlack,
                                    onClick = ClarificationSheetLambda(fragment, 1),
                                ),
                            ),
                        ),
                    )
                    n.applyLinkSpan(
                        SpannableTextUiModel(
                            fullText = e1.processedYourPersonalData,
                            partOfText = e1.processedYourPersonalDataPart,
                            spannedColor = R.color.lcwNewBlack,
                        ),
                        ClarificationSheetLambda(fragment, 2),
                    )
                }
                s0.etPhone.setHint(e1.phoneHint)
                // With an empty phoneRegex, the phone field's area code, pattern and validation
                // are left as they were; only the hint is updated.
                if (e1.phoneRegex.length > 0) {
                    LcwPhoneEditText.setUiState(
                        text = s0.etPhone,
                        areaCode = e1.areaCode,
                        pattern = e1.phonePattern,
                        validations = ValidationModel(
                            isRequired = true,
                            regex = e1.phoneRegex,
                            requiredError = e1.phoneRequireErrorText,
                            regexError = e1.phoneRegexErrorText,
                        ),
                    )
                }
            }
        }
    }
}
