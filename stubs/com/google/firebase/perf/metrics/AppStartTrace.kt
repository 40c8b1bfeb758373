// Stand-in for Firebase Performance's app start trace, which no registry serves: its two start
// timers under the shrinker's names, as app.runner.BackgroundTask (kind 7) takes the second one
// when the first was never taken.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer

class AppStartTrace {
    @JvmField var i: Timer? = null
    @JvmField var j: Timer? = null
}
