package tasks

/** Hears that a task failed. */
fun interface TaskFailureListener {
    fun onFailure(exc: Exception)
}
