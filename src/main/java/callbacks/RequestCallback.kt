package callbacks

import fetch.FetchRequest

/** Sends a remote configuration fetch request once it is built. */
fun interface RequestCallback {
    fun onRequest(request: FetchRequest)
}
