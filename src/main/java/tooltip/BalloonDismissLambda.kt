package tooltip

import com.skydoves.balloon.Balloon
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The dismiss job of a shown tooltip ([kind] 0: the product list's supplier info): after the
 * tooltips' 3000 ms it closes the balloon the ref holds, if any. Launched in the view's lifecycle
 * scope, so it is cancelled with the view.
 */
class BalloonDismissLambda(
    private val balloonRef: Ref.ObjectRef<Balloon>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        runCatching { balloonRef.element?.dismiss() }
    }
}
