package callbacks

/** Hears that a task succeeded, with its result. */
fun interface SuccessListener {
    fun onSuccess(result: Any?)
}
