package app.coroutines

import checkout.basket.BasketResponse

/** A basket flow's state (BasketFlows): loading, the answer, completed, or the error that ended it. */
sealed interface State2<out T> {
    data object Loading : State2<Nothing>
    data object Completed : State2<Nothing>
    data class Success<T>(val data: T) : State2<T>
    data class Error(val error: Throwable) : State2<Nothing>
}

/** The basket under the name BasketFlows gives it: the basket service's answer. */
typealias Basket = BasketResponse

/** Maps what a basket flow caught to its error state. */
object BaseApi {
    fun errorState(error: Throwable): State2<Nothing> = State2.Error(error)
}
