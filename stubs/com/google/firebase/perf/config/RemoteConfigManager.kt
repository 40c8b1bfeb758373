// Stand-in for Firebase Performance's remote-configuration manager, which no registry serves. The
// app only asks for its shared instance; nothing is fetched on this machine.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {

    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
