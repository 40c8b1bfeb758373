// Stand-in for a Firebase Performance trace, which no registry serves: the trace's name, read back
// from a parcel. No trace is recorded on this machine.
package com.google.firebase.perf.metrics

import android.os.Parcel

class Trace(parcel: Parcel, val isStartedFromBackground: Boolean) {
    val name: String? = parcel.readString()
}
