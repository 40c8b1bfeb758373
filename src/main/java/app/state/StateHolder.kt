package app.state

/** Something that holds a state (the merged reference's kind 15 reads it). */
interface StateHolder {
    val state: Any?
}
