/*
 * Handles one value according to the index it was built with. Indices 0 to 2 wrap password text
 * into view-model events. Index 3 applies a ChangePasswordState to the tooltips and the phone box.
 * Any other index applies a ChangePasswordViewState to the header, titles, hints, phone field and
 * save button. The fragment creates one collector per emitted value, so only the index decides how
 * the untyped value is cast, and a mismatched pairing throws ClassCastException.
 */
package changepassword

import androidx.core.view.isVisible
import app.auth3.updateHeader
import app.tooltip.highlight.updateTooltipColors
import app.validation.ValidationModel

internal class ChangePasswordStateCollector(
    private val stateIndex: Int,
    private val fragment: ChangePasswordFragment
) {
    fun collect(value: Any) {
        when (stateIndex) {
            0 -> fragment.getScreenViewModel().onEvent(OnCurrentPasswordChange(value as String))
            1 -> fragment.getScreenViewModel().onEvent(OnNewPasswordChange(value as String))
            2 -> fragment.getScreenViewModel().onEvent(OnNewPasswordAgainChange(value as String))
            3 -> {
                val state = value as ChangePasswordState
                // Both highlights are nullable, so the recolouring is skipped for a tooltip that
                // is still null.
                fragment.passwordHighlight?.updateTooltipColors(
                    state.isErrorDigit,
                    state.isErrorLetter,
                    state.isErrorAtLeastChar
                )
                fragment.phoneHighlight?.updateTooltipColors(
                    state.isErrorDigitForAgain,
                    state.isErrorLetterForAgain,
                    state.isErrorAtLeastCharForAgain
                )

                // The phone box visibility, info text and number are reapplied on every state
                // emission.
                val model = state.changePasswordUiModel
                fragment.binding.llPhone.isVisible = model.phoneBoxVisibility
                fragment.binding.tvValidPhoneInfo.text = model.validPhoneInfo
                fragment.binding.etPhone.setPhoneNumber(model.phoneNumber)
            }

            else -> {
                // Any index other than 0 to 3 lands here; the fragment passes 4.
                val state = value as ChangePasswordViewState
                val binding = fragment.binding
                binding.header.updateHeader(
                    state.headerTitle,
                    ChangePasswordCallback(fragment, 1)
                )

                // The phone field is configured only when the state carries a non-empty regex, so
                // earlier states keep its previous setup. The area-code click listener below is
                // set on every view state.
                if (state.phoneRegex.isNotEmpty()) {
                    binding.etPhone.configure(
                        areaCode = state.areaCode,
                        title = state.phoneWithStar,
                        pattern = state.phonePattern,
                        isGeoBlockingEnabled = state.isGeoBlockingEnabled,
                        validationModel = ValidationModel(
                            state.phoneRegex,
                            102,
                            state.phoneRequireErrorText,
                            null,
                            state.phoneRegexErrorText
                        )
                    )
                }
                fragment.binding.etPhone.setOnAreaCodeClickListener(ChangePasswordCallback(fragment, 2))
                binding.tvCurrentPasswordTitle.text = state.currentPasswordWithStar
                binding.etCurrentPassword.hint = state.currentPassword
                binding.tvNewPasswordTitle.text = state.newPasswordWithStar
                binding.etNewPassword.hint = state.newPassword
                binding.tvNewPasswordAgainTitle.text = state.newPasswordAgainWithStar
                binding.etNewPasswordAgain.hint = state.newPasswordAgain
                binding.btnSave.text = state.save
            }
        }
    }
}
