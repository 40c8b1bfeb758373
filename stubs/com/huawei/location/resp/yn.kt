// Stand-in for a minified class of Huawei's location kit, which no registry serves: one location
// fix, which the app's Parcelable creator (kind 16) fills from a parcel.
package com.huawei.location.resp

import android.location.Location
import app.parcel.creators.UniversalParcelCreator

class yn {
    @JvmField
    var a: Location? = null

    companion object {
        @JvmField
        val CREATOR = UniversalParcelCreator<yn>(16)
    }
}
