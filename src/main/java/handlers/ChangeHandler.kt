package handlers

import kotlinx.coroutines.CoroutineScope

/** Told each new value of an observed state, in the scope that watches it (MultiActionSuspendLambda kind 19). */
fun interface ChangeHandler {
    fun onChanged(scope: CoroutineScope, value: Any?)
}
