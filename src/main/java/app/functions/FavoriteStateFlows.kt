package app.functions

import app.favorite2.StateFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs action with the answer of each successful state of a favourites flow; every state passes on. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<StateFavorite<T>>.onSuccess(action: suspend (T) -> Unit): Flow<StateFavorite<T>> =
    onEach { if (it is StateFavorite.Success) action(it.data as T) }

/** Runs action with each answer or error that a favourites flow ends with; every state passes on. */
fun <T> Flow<StateFavorite<T>>.onResult(action: suspend (StateFavorite<T>) -> Unit): Flow<StateFavorite<T>> =
    onEach { if (it is StateFavorite.Success || it is StateFavorite.Error) action(it) }
