package screen

import androidx.lifecycle.LifecycleOwner

/** A screen whose views are reported to analytics each time it comes to the front. */
interface TrackedScreen : LifecycleOwner {
    fun trackScreen()
}
