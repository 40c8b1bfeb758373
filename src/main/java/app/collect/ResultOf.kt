package app.collect

/** The state of one API call as its flow emits it: loading, its result, or the error it threw. */
sealed class ResultOf<out T> {
    /** The call's result; null while loading or after an error. */
    open val data: T? get() = null

    data class Success<out T>(override val data: T) : ResultOf<T>()

    data class Error(val throwable: Throwable) : ResultOf<Nothing>()

    object Loading : ResultOf<Nothing>()
}
