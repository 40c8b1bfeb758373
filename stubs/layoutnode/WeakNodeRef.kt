// Stand-ins for Compose UI internals under the shrinker's names, as compose.graphics.CallbackDispatcher
// (kinds 12 and 13) uses them: a weak reference to a session's request slot, and the callback that ties
// a session holder to the legacy input bridge (kind 10).
package layoutnode

import java.lang.ref.WeakReference

class WeakNodeRef(node: Any) : WeakReference<Any>(node)

class BridgeCallback(@JvmField val bridge: Any?, @JvmField val kind: Int)
