@file:JvmName("ConfigStore")

package app.settings

import android.content.Context
import app.util.platform.PlatformHelper
import database2.ContextNoOpAction
import database2.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One store per Context, run on an IO scope; SupervisorJob keeps one failed child from cancelling
 * the others.
 */
val Context.configDataStore by DatabaseProvider(
    PlatformHelper(0), ContextNoOpAction, CoroutineScope(Dispatchers.IO + SupervisorJob())
)
