// Stand-in for Firebase Crashlytics' metadata store (keeps a list of values per key;
// app.dispatch10.DispatchRunnable kind 7).
package app.crash.metadata

class MetadataStore {
    private val lists = mutableMapOf<String, List<Any?>>()

    fun putList(key: String, values: List<*>) {
        lists[key] = values.toList()
    }

    fun getList(key: String): List<Any?> = lists[key].orEmpty()
}
