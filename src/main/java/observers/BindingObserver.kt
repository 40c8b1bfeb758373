package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceHolder

/**
 * Drops a fragment's view binding (kept in the holder's quaternary slot) when the fragment's
 * view is destroyed, so the next view gets a binding of its own.
 */
class BindingObserver(@JvmField val holder: ServiceHolder) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        val fragment = holder.primary as Fragment
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    holder.quaternary = null
                }
            })
        }
    }
}
