/*
 * Builds helpers for a vertical feed view on demand, with kind choosing what is built. Kind 0
 * makes a visibility checker whose provider and action are further instances of this class and of
 * VerticalFeedInvoker. Kind 1 makes a repository with three listeners wired back to the view, and
 * kind 2 makes a tracker given references to the view's event handlers. Any other kind answers
 * whether the view is visible on screen. Nothing is cached, so each call for kinds 0 to 2 returns
 * a new instance.
 */
package app.brinonex

import android.content.Context
import android.graphics.Rect
import android.view.View

import app.cache2.PeltedorRepository
import app.functions.ReferenceInvoker
import tracking.PeltedorTracker
import tracking.VisibilityChecker

import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView

class VerticalFeedFactory(
    val context: Context,
    val view: STRVerticalFeedView,
    val kind: Int
) : Function0<Any?> {

    /**
     * Same as the primary constructor, with the view and the context given in reverse order.
     */
    constructor(view: STRVerticalFeedView,context: Context,kind:Int):this(context,view,kind)

    override fun invoke(): Any? = when (kind) {

        0 -> {
            VisibilityChecker().apply {
                // Kind 3 falls to the else branch, so the provider answers the on-screen
                // visibility test; the action, kind 6 of VerticalFeedInvoker, records visible
                // impressions.
                visibilityProvider = VerticalFeedFactory(view ,context,kind  = 3)
                onVisibleAction = VerticalFeedInvoker(view, kind = 6)
            }
        }

        1 -> {
            PeltedorRepository(context, view.peltedorVerticalFeedInit, view.reelsTracker).apply {
                listenerFunc = VerticalFeedActionHandler(view = view, kind = 2)
                listener=ProductEventHandler(view, kind = 1)
                // Kind 4 reaches the callback's else branch, which reads the argument as a message
                // string and posts it to the main thread.
                listenerLocalData = VerticalFeedCallback(feedView = view, kind = 4)
            }
        }

        2 -> {
            // The tracker gets two references bound to this view, naming onVerticalFeedEvent and
            // onVerticalFeedProductEvent with their JVM signatures.
            PeltedorTracker(
                context,
                ReferenceInvoker(
                    4,
                    view,
                    STRVerticalFeedView::class.java,
                    "onVerticalFeedEvent",
                    "onVerticalFeedEvent(Lcom/fentavio/peltedor/analytics/PeltedorEvent;Lcom/fentavio/peltedor/StoryGroup;Lcom/fentavio/peltedor/Story;Lcom/fentavio/peltedor/StoryComponent;)V",
                    0,
                    1
                ),
                ProductEventReference(
                    5,
                    0,
                    STRVerticalFeedView::class.java,
                    view,
                    "onVerticalFeedProductEvent",
                    "onVerticalFeedProductEvent(Lcom/fentavio/peltedor/analytics/PeltedorEvent;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lcom/fentavio/peltedor/data/managers/product/STRCart;Lcom/fentavio/peltedor/data/managers/product/STRCartItem;)V"
                )
            )
        }

        else -> {
            view.run {
                // Counts as visible only when the view is VISIBLE, not fully transparent and
                // attached to a parent; otherwise the answer is false.
                if (visibility == View.VISIBLE && alpha != 0.0f && parent != null) {
                    Rect().run rectFunction@{
                        getGlobalVisibleRect(this@rectFunction)
                        val displayMetrics = this@VerticalFeedFactory.context.resources.displayMetrics
                        displayMetrics.widthPixels.let { displayWidth ->
                            displayMetrics.heightPixels.let { displayHeight ->
                                this@rectFunction.intersect(
                                    Rect(
                                        0, 0, displayWidth, displayHeight
                                    )
                                )
                            }
                        }
                    }
                } else {
                    false
                }
            }
        }
    }
}
