// Stand-in for kotlinx.coroutines' runBlocking under the shrinker's name, as
// compose.graphics.CallbackDispatcher (kind 22) calls it.
package compose.graphics

import kotlin.coroutines.CoroutineContext
import sendblocks.BlockingSend

object CoroutineBuilders {
    @JvmStatic
    fun runBlocking(context: CoroutineContext, block: BlockingSend): Any? =
        kotlinx.coroutines.runBlocking(context) { block.invoke() }
}
