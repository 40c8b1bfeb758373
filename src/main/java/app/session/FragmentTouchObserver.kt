/*
 * Attaches to a fragment's lifecycle so that it becomes the DispatchTouchEventManager's active
 * observer on start, and clears that slot on stop only if it still holds it.
 */
package app.session

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentTouchObserver(
    fragment: Fragment,
    val dispatchTouchEventManager: DispatchTouchEventManager
): DefaultLifecycleObserver {
    var attached = false

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        dispatchTouchEventManager.activeObserver = this
    }

    override fun onStop(owner: LifecycleOwner) {
        if (dispatchTouchEventManager.activeObserver == this)
            dispatchTouchEventManager.activeObserver = null
    }
}
