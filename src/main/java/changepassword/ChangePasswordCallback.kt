package changepassword

/**
 * The change-password screen's callbacks by kind: 0 (and 4, as the OTP sheet of
 * MultiActionSuspendLambda case 21 sets it) the OTP step completed, 1 the header's
 * button, 2 the phone field's area code; each hands its event to the view model.
 */
internal class ChangePasswordCallback(
    private val fragment: ChangePasswordFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getScreenViewModel()
        when (kind) {
            0, 4 -> viewModel.onEvent(ContinueEvent)
            1 -> viewModel.onEvent(BackClick)
            else -> viewModel.onEvent(PhoneCodeClick)
        }
    }
}
