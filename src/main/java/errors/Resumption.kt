package errors

/** The error of a coroutine resumed where its body never returns (it collects until cancelled). */
object Resumption {
    @JvmStatic
    fun unexpectedResume(result: Any?): IllegalStateException =
        IllegalStateException("call to 'resume' after the end of an endless collection: $result")
}
