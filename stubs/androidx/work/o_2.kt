// The shrinker's name for WorkManager's Logger access, as app.tasks.DispatchRunnable kind 6 logs:
// d() is Logger.get(), a(tag, message) its debug.
@file:Suppress("ClassName")

package androidx.work

class o_2 private constructor() {
    fun a(tag: String, message: String) = Logger.get().debug(tag, message)

    companion object {
        private val instance = o_2()

        @JvmStatic
        fun d(): o_2 = instance
    }
}
