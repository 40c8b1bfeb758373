package app.dispatch2

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import playservices.PlayServicesCheck

/**
 * The merged listener by [kind]: 22 names the evaluations screen's two tabs, the first [first]
 * (waiting for evaluation) and every other one [second] (published); 19 ends Remote Config's
 * realtime stream [first] once its task [second] completed.
 */
class ListenerWrapper(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : TabLayoutMediator.TabConfigurationStrategy, Continuation<MutableList<Task<*>>, Any?> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (if (position == 0) first else second) as CharSequence?
    }

    override fun then(completed: Task<MutableList<Task<*>>>): Any? {
        (first as PlayServicesCheck).onStreamClosed(second as Task<*>)
        return null
    }
}
