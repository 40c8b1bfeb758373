// The shrinker's merged static helpers under Play Core app-update's class name (b_2), as the
// decompiled Java handlers call them: f is a screen destination's route (ScreenDestination.toRoute),
// n a country code in upper case (ExoPlayer's Util.toUpperInvariant, app/peltedor/ui2/DispatchRunnable.kt).
package com.google.android.play.core.appupdate

import com.lcw.navigation.ScreenDestination

object b_2 {
    @JvmStatic
    fun f(destination: ScreenDestination): String = destination.toRoute()

    @JvmStatic
    fun n(text: String?): String? = text?.uppercase(java.util.Locale.US)
}
