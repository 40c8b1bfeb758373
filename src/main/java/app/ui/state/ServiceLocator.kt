package app.ui.state

/** Hands out the one instance it holds of each type. */
interface ServiceLocator {
    fun <T> get(type: Class<T>): T
}
