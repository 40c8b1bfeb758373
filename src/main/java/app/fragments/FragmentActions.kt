package app.fragments

import app.home.HomeFragment2
import app.home.ShowHomeTooltip

/**
 * A merged screen action; kind 28 (the only one built) is the end of the home screen's
 * multiple-home-pages tooltip (app/common3/BranchingSuspendLambda.kt kind 15): the home goes on
 * to its overview tooltip.
 */
class FragmentActions(private val fragment: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (fragment as HomeFragment2).viewModel.onEvent(ShowHomeTooltip)
    }
}
