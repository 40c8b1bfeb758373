package app.statesource

/** A screen state that loads its content through [loader] (FactoryDispatcher kind 14 starts it). */
interface StateSource {
    val loader: StateLoader
}

/** Loads a content: the key of what to load (null: all of it), and whether to skip a kept copy. */
fun interface StateLoader {
    fun load(key: Any?, refresh: Boolean): Any?
}
