package payloads

import android.os.Bundle
import org.json.JSONObject

/** The bundle's entries as a JSON object, for the tracker's log; "{}" for no bundle. */
fun Bundle?.toJsonString(): String {
    val json = JSONObject()
    this?.keySet()?.forEach { key -> json.put(key, JSONObject.wrap(this.get(key))) }
    return json.toString()
}
