// Part of the stand-in for the Peltedor stories SDK (see ../EnumDeserializer.kt): an ad that the
// app's ad provider loads for the stories (its title, icon and custom values, which an ad story's
// layers fill their `@{ad_...}` placeholders from); the SDK destroys it when the player closes.
// No ad service is reached from this machine: a provider hands in views of its own.
package com.fentavio.peltedor.ad

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

open class PeltedorAdView(context: Context) : FrameLayout(context) {
    var title: String = ""
    var icon: Uri? = null
    var customData: Map<String, String> = emptyMap()

    /** Releases what the ad holds; the view is not shown again. */
    open fun destroy() {
        removeAllViews()
    }
}
