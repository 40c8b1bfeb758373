package lambdas

import androidx.fragment.app.Fragment
import callbacks.FlowConsumer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The block that MultiActionSuspendLambda runs under repeatOnLifecycle(STARTED). Kind 2 collects
 * [flow] into [consumer]; the screen kinds (9, 10, 16, 25) run with the screen's view started and
 * collect nothing of their own.
 */
class StartedBlock private constructor(
    private val flow: Flow<*>?,
    private val consumer: FlowConsumer?,
    private val fragment: Fragment?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(flow: Flow<*>, consumer: FlowConsumer, completion: Continuation<*>?, kind: Int) :
        this(flow, consumer, null as Fragment?, kind)

    constructor(completion: Continuation<*>?, fragment: Fragment, kind: Int) : this(null, null, fragment, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) {
            flow!!.collect { consumer!!.emit(it) }
        }
    }
}
