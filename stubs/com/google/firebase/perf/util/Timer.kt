// Stand-in for Firebase Performance's timer, which no registry serves: the two clock readings, in
// microseconds, that the app's Parcelable creator reads back.
package com.google.firebase.perf.util

class Timer(val wallClockMicros: Long, val elapsedMicros: Long)
