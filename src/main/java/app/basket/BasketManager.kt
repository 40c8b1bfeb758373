package app.basket

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The number of items in the customer's basket, as the basket badge shows it. */
class BasketManager {
    private val count = MutableStateFlow(0)
    val basketCount: StateFlow<Int> = count.asStateFlow()

    fun updateBasketCount(value: Int) {
        count.value = value
    }
}
