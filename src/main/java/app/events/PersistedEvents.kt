package app.events

import java.io.Serializable

/** The app events kept on disk between launches, by the key they were logged under. */
class PersistedEvents : Serializable {
    val events: HashMap<String, ArrayList<String>> = HashMap()
}
