// Stand-in for Firebase Messaging's service connection bind request under the shrinker's name: the
// intent it delivers and the task source [b] that completes once it is handled.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class f0_2(@JvmField val a: Intent) {
    @JvmField
    val b = TaskCompletionSource<Void?>()
}
