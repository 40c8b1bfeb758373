// Stand-in for the Facebook SDK's reflective wrapper of the newer billing library client: the client,
// its class, the listener interface a purchase query answers through, the query method, and the query
// parameters it builds for a product type and product ids.
package billing

import androidx.datastore.preferences.protobuf.q1_2
import java.lang.reflect.Method

class MarkerBillingTask(
    @JvmField val billingClient: Any?,
    @JvmField val clientClass: Class<*>,
    @JvmField val listenerClass: Class<*>,
    @JvmField val billingMethod: Method,
    @JvmField val paramsClass: Class<*>,
    @JvmField val paramsMethod: Method
) {
    /** The query parameters for [type] and [products]; null when the billing library can't build them. */
    fun createParams(type: ProductType, products: ArrayList<*>): Any? =
        q1_2.m(paramsMethod, paramsClass, null, type.typeName, products)
}
