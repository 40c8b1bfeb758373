// Stand-in for a Compose UI text input session's request slot (internal to the library), as
// compose.graphics.CallbackDispatcher (kind 13) releases its pending request.
package textinput

class RequestSlot {
    /** The input request waiting to be served, if any. */
    @JvmField
    var pending: Any? = null

    /** Releases [request]: it is served no more. */
    fun dispose(request: Any) {
        if (pending === request) pending = null
    }
}
