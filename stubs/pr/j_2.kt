// Stand-in for Huawei remote config's JSON helper under its shrunk name (no registry serves it):
// a JSON object's entries as a map, nested objects and arrays as JSON text.
package pr

import org.json.JSONObject

object j_2 {
    @JvmStatic
    fun a(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = json.opt(key)
            map[key] = if (value == JSONObject.NULL) null else value?.let { if (it is String || it is Number || it is Boolean) it else it.toString() }
        }
        return map
    }
}
