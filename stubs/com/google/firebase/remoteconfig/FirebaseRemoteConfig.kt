// Stand-in for Firebase Remote Config, which no registry serves. No Firebase server is reachable
// from this machine: a fetch succeeds with no remote values, so every value is its default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    /** The fetched values; none on this machine. */
    private val values = emptyMap<String, String>()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
