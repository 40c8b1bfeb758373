// Stand-in for profileinstaller's delayed install step under the shrinker's name, as
// editor/commands/FrameCallbackTask.java posts it after the first frame (kind 2): writes the app's
// baseline profile on a background thread with the served ProfileInstaller.writeProfile.
@file:Suppress("ClassName")

package androidx.appcompat.app

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.Executors

class s_2(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { ProfileInstaller.writeProfile(context) }
        executor.shutdown()
    }
}
