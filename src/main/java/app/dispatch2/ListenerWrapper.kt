package app.dispatch2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The merged listener by [kind]: 22 names the evaluations screen's two tabs, the first [first]
 * (waiting for evaluation) and every other one [second] (published).
 */
class ListenerWrapper(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (if (position == 0) first else second) as CharSequence?
    }
}
