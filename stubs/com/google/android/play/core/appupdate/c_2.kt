// The shrinker's name for Play Core app-update's install-state receiver that a listener registry
// builds; it keeps the listeners it is given.
package com.google.android.play.core.appupdate

import com.google.android.play.core.install.InstallStateUpdatedListener

class c_2 {
    val listeners = HashSet<InstallStateUpdatedListener>()
}
