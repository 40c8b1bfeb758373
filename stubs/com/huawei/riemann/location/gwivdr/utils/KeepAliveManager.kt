// Stand-ins for Huawei's vehicle positioning (GWI VDR) helpers, which no registry serves: a thread
// that checks the input frequency and a keep-alive manager; each one's step [a] counts its runs.
package com.huawei.riemann.location.gwivdr.utils

class KeepAliveManager {
    var runs = 0
        private set

    companion object {
        @JvmStatic
        fun a(manager: KeepAliveManager) {
            manager.runs++
        }
    }
}

class InputFreqCheckThread {
    var runs = 0
        private set

    companion object {
        @JvmStatic
        fun a(thread: InputFreqCheckThread) {
            thread.runs++
        }
    }
}
