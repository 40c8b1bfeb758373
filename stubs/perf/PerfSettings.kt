// Stand-in for Firebase Performance's device cache of settings (its shared preferences, opened once
// a context is given; app.dispatch10.DispatchRunnable kind 13).
package perf

import android.content.SharedPreferences

class PerfSettings {
    var preferences: SharedPreferences? = null
}
