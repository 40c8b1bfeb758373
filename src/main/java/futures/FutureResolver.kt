package futures

/** Starts the work of a future and completes it through the completer; returns a tag for it. */
interface FutureResolver {
    fun attachCompleter(newCompleter: FutureCompleter): Any
}
