package app.favorite2

import api.ApiResult

/**
 * A favourites flow's state (FavoriteRepository): the loading flags (api.ApiFailure) and a failure
 * (app.state.Failure) are kinds of it, as are the answer and the error that ended the flow.
 */
interface StateFavorite<out T> : ApiResult {
    /** The answer: the items of a list load, or what a store returned. */
    data class Success<T>(val data: Any?) : StateFavorite<T>
    data class Error<T>(val exception: Throwable) : StateFavorite<T>
}
