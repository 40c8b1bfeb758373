package usecase

import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation

/** A use case that loads one result. */
class LoadUseCase(private val load: suspend () -> Any?) {
    fun invoke(continuation: Continuation<*>): Any? = CoroutineSupport.call(continuation, load)
}
