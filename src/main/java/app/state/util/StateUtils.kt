package app.state.util

object StateUtils {
    /** A snapshot of [state]: the value it holds now. */
    fun snapshotOf(state: Any?): Any? = state
}
