/*
 * Runs a quick-look request as a suspendable two-argument function. invoke builds a fresh copy
 * through create and starts it, and invokeSuspend walks a label-driven state machine that makes
 * one suspending observeProductEvents call and then finishes with Unit. The kind field decides
 * which event type the stored event is cast to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.event

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// kind 0 handles OnPromotionQuickLook, any other kind handles OnQuickLookClick
class ProductSelectionAction(
    val viewModel: ShoppingCartViewModel,
    val event: ObserveFilterLambda,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the call is made, 1 once it has been issued.
     */
    var label = 0

    /**
     * The value argument is ignored; each call yields a new instance at label 0 sharing viewModel
     * and event, with any non-zero kind becoming 1.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> ProductSelectionAction(viewModel, event, completion as Continuation<Any?>, 0)
        else -> ProductSelectionAction(viewModel, event, completion as Continuation<Any?>, 1)
    }

    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first as CoroutineScope, second as Continuation<*>) as ProductSelectionAction)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (kind) {
        0 -> {
            val state = CoroutineSingletons.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    with((event as OnPromotionQuickLook)) {
                        // label is set before the call so that a resume after suspension lands in
                        // the branch that only checks the result.
                        label = 1
                        if (viewModel.observeProductEvents(modelId, optionId, brandName, null, this@ProductSelectionAction) === state) return state
                    }
                }
                // Resumed after suspension: throwOnFailure rethrows any error the suspended call
                // ended with.
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }

        else -> {
            val state = CoroutineSingletons.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    result.throwOnFailure()
                    with((event as OnQuickLookClick).productBoxUiModel) {
                        label = 1
                        // Where kind 0 passes null, this branch forwards the product box's
                        // productEventInfo.
                        if (viewModel.observeProductEvents(modelId, optionId, brandName, productEventInfo, this@ProductSelectionAction) === state) return state
                    }
                }
                1 -> result.throwOnFailure()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Unit
        }
    }
}
