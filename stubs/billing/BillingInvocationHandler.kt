// Stand-in for the Facebook SDK's handler behind the billing library listener proxies it builds by
// reflection: when the billing library calls the listener back, the action waiting on the answer runs
// (mode 0: the action itself; mode 1: an array holding it).
package billing

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class BillingInvocationHandler(
    @JvmField val owner: Any,
    @JvmField val action: Any?,
    @JvmField val mode: Int
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "equals" -> return proxy === args?.firstOrNull()
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "BillingInvocationHandler(" + owner.javaClass.simpleName + ")"
        }
        val runnable = if (mode == 1) (action as Array<*>)[0] as Runnable? else action as Runnable?
        runnable?.run()
        return null
    }
}
