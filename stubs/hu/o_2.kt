// Stand-in for the holder of the application context that media3's audio sink builder keeps (shrunk
// name), as app/core/AppHelpers.kt sets it.
@file:Suppress("ClassName")

package hu

import android.content.Context

class o_2 {
    @JvmField
    var a_3: Context? = null
}
