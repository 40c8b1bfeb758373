package app.forgotpassword

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when the screen's UI state is first collected: fills the state with the e-mail address and
 * status message the screen was opened with.
 */
internal class UiStateLoader(
    private val viewModel: PreForgotPasswordViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (FlowCollector<PreForgotPasswordUiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PreForgotPasswordUiState>) {
        viewModel.emailState.value = PreForgotPasswordUiState(viewModel.screenArguments, viewModel.screenExtras)
    }
}
