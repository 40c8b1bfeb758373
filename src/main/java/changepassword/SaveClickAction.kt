package changepassword

/** The save button: hands the three passwords and the phone to the view model. */
internal class SaveClickAction(private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        fragment.getScreenViewModel().onEvent(
            OnSaveClick(
                currentPassword = binding.etCurrentPassword.text?.toString().orEmpty(),
                newPassword = binding.etNewPassword.text?.toString().orEmpty(),
                newPasswordAgain = binding.etNewPasswordAgain.text?.toString().orEmpty(),
                areaCode = binding.etPhone.getAreaCode(),
                phoneNumber = binding.etPhone.getPhoneNumber()
            )
        )
    }
}
