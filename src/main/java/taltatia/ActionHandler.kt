package taltatia

/** The clarification link in the result's info messages: opens the seller request, as the clarification text does. */
internal class ActionHandler(private val fragment: PelsaBexResultFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.handleAction(OnClarificationButtonClicked)
    }
}
