package screen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports [screen]'s view on its lifecycle. Kind 0, the one the screens register, reports every
 * resume.
 */
class ScreenLifecycleObserver(private val screen: TrackedScreen, private val kind: Int) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        if (kind == 0) screen.trackScreen()
    }
}
