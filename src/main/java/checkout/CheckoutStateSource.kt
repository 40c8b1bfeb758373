package checkout

/** The checkout state's source (kind 0): once collected, it gives the view model's current state. */
class CheckoutStateSource(private val viewModel: CheckoutViewModel, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.state.value
}
