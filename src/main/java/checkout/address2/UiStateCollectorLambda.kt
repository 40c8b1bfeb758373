package checkout.address2

/**
 * The add-address screen's collectors as one callable (AddressStateCollector hands each flow to it):
 * kind 0 renders the state, kind 1 the texts and any other kind handles an event, each through the
 * screen's collector functions in UiStateCollector.kt.
 */
internal class UiStateCollector(
    private val kind: Int,
    private val fragment: AddAddressFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.AddressStateCollector(value as AddAddressUiState)
            1 -> fragment.AddressStateCollector2(value as AddAddressViewState)
            else -> fragment.AddressStateCollector3(value as UiEvent)
        }
    }
}
