package app.coroutine.tasks

import app.bodysize.ExploreBustFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The class form of the merged coroutine bodies, as the Java screens build them (the function forms
 * beside it serve the Kotlin callers); [kind] selects the body (completion unused).
 * Kind 7: the bust screen's submit (app.bodysize.FindBodyClickAction 0) checks both measurement fields,
 * so each shows its error before the click reads whether they are valid.
 */
class MultiTypeSuspendLambda(
    private val fragment: ExploreBustFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                fragment.binding.etBust.validate()
                fragment.binding.etUnderBust.validate()
            }
        }
    }
}
