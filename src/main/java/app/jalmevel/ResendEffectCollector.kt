package app.jalmevel

/**
 * What LifecycleCollector hands each value of ReceiverInfoViewModel's streams to, by its kind: 0 the
 * view state's labels, 1 the receiver's order, e-mail and phone, any other kind an effect; the sheet
 * draws or runs each.
 */
class ResendEffectCollector(
    private val kind: Int,
    private val screen: PriteRixResendFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = when (kind) {
        0 -> screen.render(value as PriteRixResendInfoViewState)
        1 -> screen.render(value as PriteRixResendInfoUiState)
        else -> screen.handle(value as ReceiverUiEffect)
    }
}
