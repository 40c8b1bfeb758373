// Stand-in for Firebase Performance's session manager, which no registry serves. The app only asks
// for its shared instance; no performance session is recorded on this machine.
package com.google.firebase.perf.session

class SessionManager private constructor() {

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
