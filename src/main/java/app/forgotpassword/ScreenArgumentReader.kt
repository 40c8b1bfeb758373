package app.forgotpassword

/**
 * Reads one of the screen's arguments from the view model's saved state: kind 0 the e-mail
 * address the mail went to, any other kind the status message to show (the names
 * NavigateToPreForgotPassword carries them under). A missing argument reads as empty.
 */
internal class ScreenArgumentReader(
    private val viewModel: PreForgotPasswordViewModel,
    private val kind: Int,
) : () -> String {
    override fun invoke(): String =
        viewModel.savedStateHandle.get<String>(if (kind == 0) "email" else "statusMessage").orEmpty()
}
