package app.forgotpassword

/**
 * The screen's click actions, chosen by [kind]: 25 is the send-again button, which asks the view
 * model to send the mail again.
 */
internal class ActionDispatcher(
    private val fragment: PreForgotPasswordFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 25) fragment.viewModel.sendAgain()
    }
}
