// Stand-in for the runtime's composable lambda instance (ComposableLambdaImpl) under the shrinker's
// name, as compose.graphics.CallbackDispatcher (kind 17) wraps a view's content: handed on to the
// runtime's composableLambdaInstance.
package composables

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("FunctionName")
fun TrackedComposableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
