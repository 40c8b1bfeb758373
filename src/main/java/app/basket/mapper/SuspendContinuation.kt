/*
 * Carries the saved state of OrderReturnMapper.toPageRulesUiModel while that call is suspended:
 * Ref boxes, text values, loop indices and counts, and deliveryId are kept here between
 * suspensions. On resume, invokeSuspend stores the outcome and calls toPageRulesUiModel again with
 * this object.
 */
package app.basket.mapper

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendContinuation(
    val owner: OrderReturnMapper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var pageWidgetRef: Ref.ObjectRef<Any?>? = null
    var isDividerRef: Ref.BooleanRef? = null
    var positionRef: Ref.IntRef? = null
    var isReShipRef: Ref.BooleanRef? = null
    var countRef: Ref.IntRef? = null
    var hasDeliveryInfoRef: Ref.BooleanRef? = null
    var hasDeliveryDateRef: Ref.BooleanRef? = null
    var hasCallCenterRef: Ref.BooleanRef? = null
    var deliveryInfoText: String? = null
    var deliveryDateText: String? = null
    var deliveryDetailText: String? = null
    var callCenterNumber: String? = null
    var reShipText: String? = null
    var itemIndex: Int = 0
    var itemCount: Int = 0
    var sectionIndex: Int = 0
    var sectionCount: Int = 0
    var deliveryId: Long = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets the sign bit and leaves the step number in the lower 31
        // bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return owner.toPageRulesUiModel(null, this)
    }
}
