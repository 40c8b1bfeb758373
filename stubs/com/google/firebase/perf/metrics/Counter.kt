// Stand-in for a Firebase Performance trace counter, which no registry serves: a name and a count,
// read back from a parcel.
package com.google.firebase.perf.metrics

import android.os.Parcel

class Counter(parcel: Parcel) {
    val name: String? = parcel.readString()
    val count: Long = parcel.readLong()
}
