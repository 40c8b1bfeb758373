/*
 * Each extension suspends collecting one view model flow for MyAccountFragment; primary and
 * secondary state share StateRenderer, told apart by argument 0 or 1.
 */
package app.account

suspend fun MyAccountFragment.observeAuthNavigation() {
    viewModel.authNavigation.collect(AuthNavigationCollector(this))
}

suspend fun MyAccountFragment.renderPrimaryState() {
    val primaryState = viewModel.primaryState
    primaryState.collect(StateRenderer(this, 0))
}


suspend fun MyAccountFragment.renderSecondaryState() {
    val secondaryState = viewModel.secondaryState
    secondaryState.collect(StateRenderer(this, 1))
}
