package config

import org.json.JSONObject

/** Reads one entry of the remote configuration's change log; an entry is kept as its JSON. */
object LogUtil {
    fun fromJson(json: JSONObject?): JSONObject? = json
}
