package extensions

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import utils.launchInLifecycle

/** Runs one of the screen's collectors while its view is at least started, as the SDK screens' other collectors run. */
fun Fragment.collectFlow(block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(block)
