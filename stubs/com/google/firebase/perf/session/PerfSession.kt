// Stand-in for Firebase Performance's session, which no registry serves. The app only reads one
// back from a parcel: the session's id.
package com.google.firebase.perf.session

import android.os.Parcel
import android.os.Parcelable

class PerfSession(val sessionId: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PerfSession> {
            override fun createFromParcel(source: Parcel) = PerfSession(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<PerfSession>(size)
        }
    }
}
