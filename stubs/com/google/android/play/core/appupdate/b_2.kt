// The shrinker's merged static helpers under Play Core app-update's class name (b_2), as the
// decompiled Java handlers call them: f is a screen destination's route (ScreenDestination.toRoute).
package com.google.android.play.core.appupdate

import com.lcw.navigation.ScreenDestination

object b_2 {
    @JvmStatic
    fun f(destination: ScreenDestination): String = destination.toRoute()
}
