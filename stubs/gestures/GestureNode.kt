// Stand-in for a Compose gesture modifier node's gesture block under the shrinker's name
// (app.suspend.SuspendActionRunner kind 7 runs the block in a coroutine scope): the block reads
// each gesture's pointers in the handler's scope until cancelled.
package gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import input.PointerBlock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GestureLambda(node: Modifier.Node, spec: AnimationSpec<Float>, handler: PointerBlock, completion: Continuation<*>?, kind: Int):
    suspend CoroutineScope.() -> Any? = {
        launch { handler.scope.awaitEachGesture { awaitFirstDown() } }
    }
