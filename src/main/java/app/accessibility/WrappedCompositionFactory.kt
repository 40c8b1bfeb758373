/*
 * Attaches a composition to a container view and returns its DialogRequest, reusing existing
 * pieces. The first call in the process performs a global setup. Each call then looks only at the
 * container's first child, creating and adding a CategoryClickAction when that child is missing or
 * of another type. The DialogRequest is cached under a view tag on that child and gets the new
 * content on each call. The child's coroutine context is kept equal to parent.j().
 */
package app.accessibility

import android.view.ViewGroup
import androidx.compose.runtime.CompositionContext
import app.collections.CollectionUtils
import app.lambdas.ContentLambda
import app.nodes.NodeApplier
import app.state.ViewTreeRecomposer
import app.tasks.ChannelTask
import app.util.CategoryClickActionFactory
import com.belrator.android.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object WrappedCompositionFactory {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for width and height, and this one instance is
     * shared by every view added here.
     */
    @JvmField
    val WRAP_CONTENT_PARAMS = ViewGroup.LayoutParams(
        -2,
        -2
    )

    @JvmStatic
    fun ensureWrappedComposition(
        parentView: ComposeContainer,
        parent: CompositionContext,
        content: ContentLambda
    ): DialogRequest {
        // One-time setup, guarded by the shared flag.
        if (GlobalObserverState.initialized.compareAndSet(
                false,
                true
            ) == true
        ) {
            // The action created here feeds both the ChannelTask launched on the main context and
            // the ViewEventFlowListener registered below.
            val action = CategoryClickActionFactory.create(1, 6, null)
            CoroutineScope(MainContextHolder.context.value as CoroutineContext).launch(
                block = ChannelTask(action, null, 27) as suspend CoroutineScope.() -> Unit
            )
            val listener = ViewEventFlowListener(
                action,
                1
            )
            // Reading and replacing ViewTreeRecomposer.parent happen under one lock, and refresh
            // runs after the lock is released.
            synchronized(ViewTreeRecomposer.edit) {
                ViewTreeRecomposer.parent = CollectionUtils.plusElement(
                    listener,
                    ViewTreeRecomposer.parent as Collection<*>
                )
            }
            ViewTreeRecomposer.refresh()
        }
        val existingView = if (parentView.getChildCount() > 0) parentView.getChildAt(0) else {
            parentView.removeAllViews()
            null
        }
        // A first child that is not a CategoryClickAction yields null here, so a new one is added
        // after it.
        var composeView = existingView as? CategoryClickAction
        if (composeView == null) {
            composeView = CategoryClickAction(
                parentView.getContext(),
                parent.j()
            )
            parentView.addView(
                composeView.getView(),
                WRAP_CONTENT_PARAMS
            )
        }
        // The tag makes later calls for the same child reuse its DialogRequest instead of building
        // a new composition over a NodeApplier on the root.
        val wrapped = composeView.getView().getTag(R.id.wrapped_composition_tag)
        var wrappedComposition = wrapped as? DialogRequest
        if (wrappedComposition == null) {
            val root = composeView.getRoot()
            val applier = NodeApplier(root)
            val existingComposition = DialogRequest(
                composeView,
                androidx.compose.runtime.a0_2(
                    parent,
                    applier
                )
            )
            composeView.getView().setTag(
                R.id.wrapped_composition_tag,
                existingComposition
            )
            wrappedComposition = existingComposition
        }
        wrappedComposition.setContext(content)
        // The context is reassigned only when it differs from parent.j().
        if (composeView.coroutineContext != parent.j()) {
            composeView.coroutineContext = parent.j()
        }
        return wrappedComposition
    }
}
