// Stand-in for Firebase Performance's timer, which no registry serves: the two clock readings, in
// microseconds, that the app's Parcelable creator reads back; a new timer reads both clocks now.
package com.google.firebase.perf.util

import android.os.SystemClock

class Timer(val wallClockMicros: Long, val elapsedMicros: Long) {
    constructor() : this(System.currentTimeMillis() * 1000L, SystemClock.elapsedRealtimeNanos() / 1000L)
}
