// Stand-in for the navigation library's route builder (internal to navigation-common, so not
// reachable), as app.editor.MultiActionHandler (kind 3) fills it: the route's serializer (c), the
// path it builds (d) and the query parameters it adds (h).
package routing

import serializers.RouteSerializer

class RouteBuilder(@JvmField val c: RouteSerializer, @JvmField var d: Any?) {
    /** The query parameters in the order they were added, as name to value. */
    val queryArgs = LinkedHashMap<String, String>()

    /** Adds the query parameter [name] with [value]. */
    fun h(name: String, value: String) {
        queryArgs[name] = value
    }
}
