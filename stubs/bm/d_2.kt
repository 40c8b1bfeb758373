// Stand-in for Firebase Crashlytics' user metadata under the shrinker's name, as
// app/peltedor/ui2/DispatchRunnable.kt (kind 20) and app/core/AppHelpers.kt read it: the session id
// ([b]), the metadata store the keys are written to ([c]) and the folder of the session's files ([d]).
@file:Suppress("ClassName")

package bm

import java.io.File

class d_2(@JvmField val b: String, @JvmField val d: File) {
    @JvmField
    val c = xl.h_2()
}
