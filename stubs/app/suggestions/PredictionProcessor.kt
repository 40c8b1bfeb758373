// Stand-in for the Facebook SDK's handling of a predicted event (facebook-core's prediction history
// is internal to the library): keeps the event predicted for each clicked view's key.
package app.suggestions

object PredictionProcessor {
    private val history = HashMap<String, String>()

    @JvmStatic
    fun process(eventKey: String, prediction: String) {
        synchronized(history) { history[eventKey] = prediction }
    }
}
