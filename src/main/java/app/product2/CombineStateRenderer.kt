package app.product2

import app.combinelist.adapter.CombineListAdapter

/**
 * Shows each combine list state the view model emits: its items go to the list's adapter.
 */
internal class CombineStateRenderer(private val fragment: CombineListFragment) : suspend (UiState) -> Unit {
    override suspend fun invoke(state: UiState) {
        (fragment.binding.recyclerCombine.adapter as CombineListAdapter?)?.submitList(state.items)
    }
}
