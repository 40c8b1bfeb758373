package tabs.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Pages equal the list size, and each position returns its own entry.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 map to their own entries; any other position gets fragments[position].
        return when (position) {
            0 -> fragments[0]
            1 -> fragments[1]
            else -> fragments[position]
        }
    }
}
