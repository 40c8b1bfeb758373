package scheduler

import android.os.Handler

/** Runs posted callbacks on [handler]'s thread; a posted task is taken back off it by removeCallbacks. */
class CallbackScheduler(@JvmField val handler: Handler)
