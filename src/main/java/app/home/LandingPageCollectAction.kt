package app.home

/**
 * What the landing page does with each value of its view model's flows (LandingPageFlowCollector):
 * kind 0 shows the page's state, 1 carries out an effect, 2 shows the title. extra is unused.
 */
class LandingPageCollectAction(
    private val kind: Int,
    private val fragment: LandingPageFragment,
    private val extra: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val collector = EventCollector(fragment)
        when (kind) {
            0 -> collector.renderUiState(value as LandingPageUiModel)
            1 -> collector.handleCallback(value as HomeCallback)
            else -> collector.renderTitle(value as LandingPageViewState)
        }
    }
}
