package counters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The number of the customer's favourites, as the favourites badge shows it; updated when the
 * favourite options are loaded.
 */
class FavoriteCounter {
    private val mutableCount = MutableStateFlow(0)
    val count: StateFlow<Int> = mutableCount

    fun update(count: Int) {
        mutableCount.value = count
    }
}
