package productlist

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The product list's listing texts ([ViewState]) as the screen's renderer and its adapters read it. */
class ListingState(initial: ViewState) {
    @JvmField
    val state: StateFlow<ViewState> = MutableStateFlow(initial).asStateFlow()
}
