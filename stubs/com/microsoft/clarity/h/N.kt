// Part of the Microsoft Clarity stand-in (see ../Clarity.kt): the capture manager's posted steps
// under the shrunk names the merged runnables call (an activity's start, a callback's registration
// and the capture's stop).
// Clarity records nothing here, so each step does nothing.
@file:Suppress("ClassName")

package com.microsoft.clarity.h

import android.app.Activity

class N {
    companion object {
        @JvmStatic
        fun a(n: N) {}

        @JvmStatic
        fun a(owner: androidx.lifecycle.g0_2, n: N) {}
    }
}

class r_2 {
    companion object {
        @JvmStatic
        fun a(r: r_2, activity: Activity) {}

        @JvmStatic
        fun a(r: r_2, callback: functions.Callback) {}

        @JvmStatic
        fun b(r: r_2) {}
    }
}
