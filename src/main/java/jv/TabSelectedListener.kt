/*
 * Adapts an optional lambda to TabLayout's listener, forwarding only selections and ignoring
 * reselect and unselect events.
 */
package jv

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
    val callback: ((TabLayout.Tab) -> Unit)?
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        callback?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}
