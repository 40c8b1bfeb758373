// Stand-in for a merged cancellation handler under the shrinker's name: when the waiting caller is
// cancelled, the host's snapshot observer stops and the registry has no active observer
// (app.suspend.SuspendActionRunner kind 18 registers it).
package callbacks

import platform.ObserverHost

class CancelCallback(val kind: Int, val scope: Any?, private val host: ObserverHost) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        host.registry.current.set(null)
        host.registry.observer.stop()
    }
}
