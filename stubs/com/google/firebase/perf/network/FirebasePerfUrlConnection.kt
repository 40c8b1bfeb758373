// Stand-in for Firebase Performance's URLConnection instrumentation, which no registry serves. It
// measures nothing and gives the connection back unchanged.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {

    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
