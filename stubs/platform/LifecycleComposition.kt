// Stand-ins for Compose UI's composition of a view that waits for its lifecycle (WrappedComposition)
// and the view's tree owners (AndroidComposeView.ViewTreeOwners), both internal to the library, under
// the shrinker's names, as compose.graphics.CallbackDispatcher (kind 17) sets the content once the
// view's owners are known: the content is set on the composition while the lifecycle is at least
// created, the observer is added on the first owners, and a destroyed lifecycle disposes it.
package platform

import androidx.compose.runtime.Composition
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ViewTreeOwners(@JvmField val lifecycleOwner: LifecycleOwner)

class LifecycleComposition(@JvmField val original: ContentSetter) : LifecycleEventObserver {
    constructor(composition: Composition) : this(ContentSetter(composition))

    @JvmField
    var disposed = false

    @JvmField
    var addedToLifecycle: Lifecycle? = null

    @JvmField
    var lastContent: Function2<*, *, *>? = null

    fun dispose() {
        if (!disposed) {
            disposed = true
            addedToLifecycle?.removeObserver(this)
        }
        original.composition.dispose()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose()
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            val content = lastContent ?: return
            original.B(composableLambdaInstance(1330788943, true, CompositionContentLambda(this, content, 1)))
        }
    }
}

/** The content set on the composition: it runs the view's content with the composer it is given. */
class CompositionContentLambda(
    @JvmField val composition: LifecycleComposition,
    @JvmField val content: Function2<*, *, *>,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (!composition.disposed) (content as (Any?, Any?) -> Any?).invoke(composer, changed)
        return Unit
    }
}
