package app.results

/** Told a call's result. */
interface ResultHandler {
    fun onResult(result: Any)
}
