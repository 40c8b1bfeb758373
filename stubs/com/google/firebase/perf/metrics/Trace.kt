// Stand-in for a Firebase Performance trace, which no registry serves: the trace's name, read back
// from a parcel, and what it measured (its clock readings, counters, sub-traces, attributes and
// sessions). No trace is recorded on this machine.
package com.google.firebase.perf.metrics

import android.os.Parcel
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer

class Trace(parcel: Parcel, val isStartedFromBackground: Boolean) {
    val name: String? = parcel.readString()
    var startTime: Timer = Timer(0, 0)
    var endTime: Timer = Timer(0, 0)
    val counters: MutableMap<String, Counter> = LinkedHashMap()
    val subtraces: MutableList<Trace> = ArrayList()
    val attributes: MutableMap<String, String> = LinkedHashMap()
    val sessions: MutableList<PerfSession?> = ArrayList()
}
