// Part of the Microsoft Clarity stand-in (see ../Clarity.kt): the session-replay runner's posted
// steps under the shrunk names the merged runnables call. Clarity records nothing here, so each step
// does nothing.
package com.microsoft.clarity.g

class G {
    companion object {
        @JvmStatic
        fun a(g: G) {}
    }
}

class T {
    companion object {
        @JvmStatic
        fun a(t: T) {}
    }
}
