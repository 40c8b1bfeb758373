package observers

import effects.EffectTarget
import handlers.ChangeHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a snapshotFlow for MultiActionSuspendLambda: kind 0 tells [handler] each value in
 * [scope], kind 1 hands it to [target].
 */
class StateCollector private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val handler: ChangeHandler?,
    private val target: EffectTarget?,
) : FlowCollector<Any?> {

    constructor(kind: Int, scope: CoroutineScope, handler: ChangeHandler) : this(kind, scope, handler, null)

    constructor(target: EffectTarget, scope: CoroutineScope, kind: Int) : this(kind, scope, null, target)

    override suspend fun emit(value: Any?) {
        if (kind == 0) handler!!.onChanged(scope, value) else target!!.onValue(value)
    }
}
