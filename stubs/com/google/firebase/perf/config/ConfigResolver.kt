// Stand-in for Firebase Performance's configuration resolver, which no registry serves. The app
// only asks for its shared instance; nothing is configured on this machine.
package com.google.firebase.perf.config

class ConfigResolver private constructor() {

    companion object {
        private val instance = ConfigResolver()

        @JvmStatic
        fun getInstance(): ConfigResolver = instance
    }
}
