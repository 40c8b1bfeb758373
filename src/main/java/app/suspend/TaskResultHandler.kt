package app.suspend

import kotlinx.coroutines.flow.MutableSharedFlow

/** Publishes the exception of each Play services task it is handed (null for a task that did not fail). */
class TaskResultHandler {
    val exceptions = MutableSharedFlow<Exception?>()
}
