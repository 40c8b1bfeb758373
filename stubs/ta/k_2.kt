// The shrinker's name for WorkManager's PackageManagerHelper, as app.tasks.DispatchRunnable kind 6
// (ConstraintProxyUpdateReceiver) switches the constraint proxies: a hands on to setComponentEnabled.
@file:Suppress("ClassName")

package ta

import android.content.Context
import androidx.work.impl.utils.PackageManagerHelper

object k_2 {
    @JvmStatic
    fun a(context: Context, klass: Class<*>, enabled: Boolean) = PackageManagerHelper.setComponentEnabled(context, klass, enabled)
}
