package app.worker

/** What a collection call emits: here only its failure, which carries nothing more. */
sealed interface ApiResult<out T> {
    class Failure : ApiResult<Nothing>
}
