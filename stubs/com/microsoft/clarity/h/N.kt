// Part of the Microsoft Clarity stand-in (see ../Clarity.kt): the capture manager's posted steps
// under the shrunk names the merged runnables call (an activity's start and the capture's stop).
// Clarity records nothing here, so each step does nothing.
@file:Suppress("ClassName")

package com.microsoft.clarity.h

import android.app.Activity

class N {
    companion object {
        @JvmStatic
        fun a(n: N) {}
    }
}

class r_2 {
    companion object {
        @JvmStatic
        fun a(r: r_2, activity: Activity) {}

        @JvmStatic
        fun b(r: r_2) {}
    }
}
