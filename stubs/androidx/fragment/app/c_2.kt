// Stand-in for a lambda class that the shrinker named c_2 in androidx.fragment.app's package, as
// billing.BillingConnection.execute hands it on (kind 22): once the billing client is connected,
// the purchases of a product type are queried through the client's query method, and the waiting
// action runs when the listener proxy is answered. No billing library is on the class path, so the
// connection never starts and nothing counts as paid.
package androidx.fragment.app

import androidx.datastore.preferences.protobuf.q1_2
import billing.BillingConnection
import billing.BillingInvocationHandler
import billing.ProductType
import java.lang.reflect.Proxy

@Suppress("ClassName")
class c_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        check(kind == 22) { "androidx.fragment.app.c_2: no work of kind $kind" }
        val connection = first as BillingConnection
        val type = second as ProductType
        val action = third as Runnable
        val listenerClass: Class<*> = connection.purchasesClass
        val listener = Proxy.newProxyInstance(
            listenerClass.classLoader,
            arrayOf(listenerClass),
            BillingInvocationHandler(connection, action, 0),
        )
        q1_2.m(connection.queryMethod, connection.clientClass, connection.billingClient, type.typeName, listener)
    }
}
