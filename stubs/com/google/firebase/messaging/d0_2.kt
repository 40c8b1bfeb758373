// Stand-in for Firebase Messaging's wake lock holder under the shrinker's name: completing a
// wakeful intent releases the wake lock it was started under (none is held on this machine; the
// completed intents are kept).
package com.google.firebase.messaging

import android.content.Intent

object d0_2 {
    val completed = mutableListOf<Intent>()

    @JvmStatic
    fun a(intent: Intent) {
        completed += intent
    }
}
