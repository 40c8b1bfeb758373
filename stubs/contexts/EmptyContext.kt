// Stand-in for kotlinx's EmptyCoroutineContext under the shrinker's name.
package contexts

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

val EmptyContext: CoroutineContext = EmptyCoroutineContext
