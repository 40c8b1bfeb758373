// Stand-in for the Facebook SDK's error report record under an app name: the report file's name,
// when it was written and its message; it is posted as its JSON.
package app.reports

import org.json.JSONObject

class ErrorReport {
    var name: String? = null
    var timestamp: Long? = null
    var errorMessage: String? = null

    override fun toString(): String =
        JSONObject().put("timestamp", timestamp).put("error_message", errorMessage).toString()
}
