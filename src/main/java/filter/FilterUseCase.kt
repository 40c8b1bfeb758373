package filter

import repository.QueryRepository

/**
 * The filter screen's use case: the calls of its [repository] and the [filterState] whose selected
 * values a load sends (app.checkout.remote.CheckoutCoroutine kind 11).
 */
class FilterUseCase(val repository: QueryRepository) {
    val filterState = FilterState()
}

/** The values picked on the filter screen. */
class FilterState {
    val selectedValues: MutableList<Any?> = mutableListOf()
}
