/*
 * Supplies the home tab with either its parent fragment (type 0) or a newly wired
 * HomeComponentAdapter (any other type). The adapter is given the tracking and volume variants of
 * HomeTabCallback.
 */
package app.home.presentation

import common.FragmentCallback
import holder.HomeComponentAdapter

class HomeTabProvider(private val fragment: HomeTabFragment, private val type: Int) : Function0<Any> {
    override fun invoke() : Any {
        return when (type) {
            // requireParentFragment throws IllegalStateException when the fragment has no parent.
            0 -> fragment.requireParentFragment()
            else -> {
                // A new adapter is built on every call; nothing is cached.
                HomeComponentAdapter(
                    FragmentCallback(fragment, 14),
                    HomeEventHandler(fragment),
                    fragment,
                    HomeTabCallback(fragment, 0),
                    HomeTabCallback(fragment, 1),
                    fragment.stringProvider
                )
            }
        }
    }
}
