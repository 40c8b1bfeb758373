package pelsabex

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects from ViewModels Flows based on provided tag
 * @param tag - tag to identify which flow to collect
 * @param fragment - fragment to provide to collector
 */
class PelsaBexStateCollector constructor(private val tag: Int, private val fragment: PelsaBexFragment) {
  public suspend fun collect() {
    // The tag picks the flow and is passed on unchanged, so the handler casts each event to the
    // matching type. Any tag other than 0 or 1 collects viewState.
    when (tag) {
      // collectLatest cancels an unfinished handle call when a newer value arrives.
      0 -> fragment.viewModel.effects.collectLatest { event ->
        PelsaBexEffectHandler(0, fragment).handle(event)
      }
      1 -> fragment.viewModel.uiState.collectLatest { event ->
        PelsaBexEffectHandler(1, fragment).handle(event)
      }
      else -> fragment.viewModel.viewState.collectLatest { event ->
        PelsaBexEffectHandler(2, fragment).handle(event)
      }
    }
  }
}
