// Stand-in for Firebase Remote Config, which no registry serves. The app only provides its shared
// instance; no remote configuration is fetched on this machine.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
