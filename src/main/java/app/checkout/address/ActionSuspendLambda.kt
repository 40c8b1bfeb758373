package app.checkout.address

import android.graphics.Typeface
import kotlin.coroutines.Continuation
import styling.StyledLabel
import typography.FontSpec
import ui.font.AsyncTypefaceLoader
import ui.font.TypefaceRequest

/**
 * Several suspend lambdas merged into one class; [kind] selects the body. Each takes the three
 * values captured when it is built and runs once when launched:
 * 18 sets a loaded typeface on a label (compose.graphics.CallbackDispatcher kind 4, on the main
 * thread), 29 keeps a loaded typeface for its request in the loader (kind 6, in the loader's scope).
 */
class ActionSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Continuation<Any?>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            18 -> (first as StyledLabel).applyTypeface(second as Typeface, third as FontSpec)
            29 -> (first as AsyncTypefaceLoader).loaded[third as TypefaceRequest] = second as Typeface
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
