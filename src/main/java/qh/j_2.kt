// Glide's listener that forgets a lifecycle's request manager once the lifecycle is destroyed (the
// shrinker named it qh.j_2): it takes the lifecycle's entry off the request managers that
// app/core/AppHelpers.kt keeps per lifecycle.
package qh

import androidx.lifecycle.Lifecycle
import app.core.AppHelpers
import com.bumptech.glide.manager.LifecycleListener

class j_2(private val retriever: AppHelpers, private val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onDestroy() {
        (retriever.primary as HashMap<*, *>).remove(lifecycle)
    }
}
