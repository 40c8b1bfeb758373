// Stand-in for Crashlytics' metadata store: writes a session's user data, custom keys and rollouts as
// JSON files in the session's folder (app.notification.TaskRunnable kind 14), and keeps a list of
// values per key (app.dispatch10.DispatchRunnable kind 7).
package app.crash.metadata

import java.io.File
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

class MetadataStore(@JvmField val fileStore: FileStore) {

    /** A session's files, each in the session's own folder under [root]. */
    class FileStore(@JvmField val root: File) {
        fun getSessionFile(sessionId: String, name: String): File =
            File(root, sessionId).apply { mkdirs() }.let { File(it, name) }
    }

    private val lists = mutableMapOf<String, List<Any?>>()

    fun writeKeyData(keys: Map<*, *>, sessionId: String, internal: Boolean) {
        val json = JSONObject()
        for ((key, value) in keys) json.put(key.toString(), value)
        fileStore.getSessionFile(sessionId, if (internal) "internal-keys" else "keys").writeText(json.toString(), CHARSET)
    }

    fun writeRollouts(sessionId: String, rollouts: List<*>) {
        fileStore.getSessionFile(sessionId, "rollouts-state").writeText(JSONObject().put("rollouts", JSONArray(rollouts)).toString(), CHARSET)
    }

    fun putList(key: String, values: List<*>) {
        lists[key] = values.toList()
    }

    fun getList(key: String): List<Any?> = lists[key].orEmpty()

    companion object {
        @JvmField val CHARSET: Charset = Charsets.UTF_8
    }
}
