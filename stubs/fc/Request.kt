// Stand-ins for a Volley request as its delivery runnable (app.tasks.DispatchRunnable kind 3, Volley's
// ExecutorDelivery) drives it, under the shrinker's names: the request (i: isCanceled i(), finish
// c(tag), deliverError b(error), addMarker a(tag), its lock e and listener f), the listener (j_2,
// onResponse a) and the parsed result (k_2). Volley's Request keeps finish package-private and its
// listener private, so the request keeps them here.
package fc

import com.android.volley.VolleyError

open class i(@JvmField var f: j_2?, @JvmField var errorListener: ((VolleyError?) -> Unit)? = null) {
    @JvmField val e = Any()
    @JvmField var canceled = false
    /** The cancelled flag, under the name a cancelling caller writes it by. */
    var j: Boolean
        get() = canceled
        set(value) { canceled = value }
    @JvmField var finished = false
    @JvmField val markers = ArrayList<String>()

    fun i(): Boolean = canceled

    fun a(tag: String) {
        markers.add(tag)
    }

    fun c(tag: String) {
        markers.add(tag)
        finished = true
        synchronized(e) { f = null }
    }

    fun b(error: VolleyError?) {
        errorListener?.invoke(error)
    }
}

fun interface j_2 {
    fun a(result: k_2)
}

/** A parsed response. */
class k_2(@JvmField val data: Any?)
