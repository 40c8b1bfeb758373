package app.view

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The field's text after each change, while collected. */
fun TextView.textChanges(): Flow<String> = callbackFlow {
    val watcher = doAfterTextChanged { trySend(it?.toString().orEmpty()) }
    awaitClose { removeTextChangedListener(watcher) }
}
