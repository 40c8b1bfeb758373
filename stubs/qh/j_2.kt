// Stand-in for Glide's listener that forgets a lifecycle's request manager once the lifecycle is
// destroyed (the shrinker named it qh.j_2; Glide keeps it internal): it takes the lifecycle's entry
// off the request managers kept per lifecycle (app/core/AppHelpers.kt's retriever).
package qh

import androidx.lifecycle.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

class j_2(private val requestManagers: MutableMap<Any?, Any?>, private val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onDestroy() {
        requestManagers.remove(lifecycle)
    }
}
