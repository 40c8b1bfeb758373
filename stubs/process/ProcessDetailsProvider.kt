// Stand-in for Firebase Crashlytics' reader of the app's processes (not served): it describes the
// current process from the platform's own calls.
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import crashmodel.ProcessDetails

class ProcessDetailsProvider private constructor() {

    fun getCurrentProcessDetails(context: Context): ProcessDetails {
        val name = Application.getProcessName() ?: context.packageName
        return ProcessDetails(name, Process.myPid(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, name == context.packageName)
    }

    companion object {
        @JvmField
        val INSTANCE = ProcessDetailsProvider()
    }
}
