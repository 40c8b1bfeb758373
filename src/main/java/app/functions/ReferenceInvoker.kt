/*
 * A function reference bound to a receiver. Its four-argument invoke does one of several jobs,
 * picked by dispatchKind, so one class can serve as several callbacks. Kind 0 turns a product row
 * click into a ProductDetailClick for the WaitingEvaluationFragment's view model. Kind 1 forwards
 * a story event to a vertical feed view, and kind 2 reacts to a gesture on a video controller. Any
 * other kind sends OnProductDetailClick to a ProductEvaluationSuccessFragment's view model. The
 * receiver and the arguments must match the kind, or the casts throw ClassCastException.
 */
package app.functions

import app.callback.WishlistCallback
import evaluation2.EvaluationViewModel
import evaluation2.OnProductDetailClick
import evaluation2.ProductEvaluationSuccessFragment
import peltedor.touch.GestureType
import app.gesture.VideoController
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference whose target is selected by dispatchKind.
class ReferenceInvoker(arity: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int, private val dispatchKind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, sig, flags), WishlistCallback, functions.WishlistCallback {

    /** The row click in the form WaitingEvaluationAdapter calls it (ProductActions kind 0). */
    override fun onClick(optionId: Long, modelId: Long, title: String, position: Int) {
        // The arguments are boxed and go through invoke, so which target receives the click
        // depends on dispatchKind.
        invoke(optionId, modelId, title, position)
    }

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any {
        when (this.dispatchKind) {
            0 -> {
                val optionId = (arg1 as Number).toLong()
                val modelId = (arg2 as Number).toLong()
                val title = arg3 as String
                val position = (arg4 as Number).toInt()
                // viewModelRef.b holds the view model only between the fragment's onViewCreated
                // and onDestroyView; outside that window, the ?. call drops the click.
                val receiver = this.receiver as WaitingEvaluationFragment
                (receiver.viewModelRef.b as WaitingEvaluationViewModel?)?.onAction(ProductDetailClick(optionId, modelId, title, position))
                return Unit
            }
            1 -> {
                val event = arg1 as PeltedorEvent
                val group = arg2 as StoryGroup?
                val story = arg3 as Story?
                val component = arg4 as StoryComponent?
                (this.receiver as STRVerticalFeedView).onVerticalFeedEvent(event, group, story, component)
                return Unit
            }
            2 -> {
                val gesture = arg1 as GestureType
                // The two pairs and the float are cast only to check their types, and their values
                // are not read.
                arg2 as Pair<*, *>
                arg3 as Pair<*, *>
                (arg4 as Number).toFloat()
                val receiver = this.receiver as VideoController
                // Only the gestures at ordinals 2 and 3 fire the horizontal-swipe listener; every
                // other gesture is ignored.
                when (gesture.ordinal) {
                    2, 3 -> {
                        receiver.listeners.onSwipeHorizontal.invoke()
                    }
                }
                return Unit
            }
            else -> {
                // Same argument layout as kind 0, but the action goes to
                // ProductEvaluationSuccessFragment's view model through handleAction.
                val optionId = (arg1 as Number).toLong()
                val modelId = (arg2 as Number).toLong()
                val title = arg3 as String
                val position = (arg4 as Number).toInt()
                val receiver = this.receiver as ProductEvaluationSuccessFragment
                receiver.viewModel.handleAction(OnProductDetailClick(optionId, modelId, title, position))
                return Unit
            }
        }
    }
}
