/*
 * Supplies ViewPager2 pages in one of two modes, fixed when the adapter is constructed. The list
 * constructor serves fragments the caller has already built and counts them by list size. The
 * activity constructor builds two evaluation pages on demand from one EvaluationUiModel.
 * getItemCount and createFragment both branch on mode, so they always agree on which source they
 * use.
 */
package app.giftcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.functions.WaitingEvaluationFragment
import comment.evaluation.EvaluationFragment
import evaluation.EvaluationUiModel

class TabPagerAdapter : FragmentStateAdapter {
    private val tabFragmentList: List<Fragment>
    private val mode: Mode
    /**
     * Non-null exactly when mode is CREATE_FRAGMENT, since only the second constructor sets that
     * mode and it requires a non-null model; this is what lets the !! in createFragment hold.
     */
    private val commentSheet: EvaluationUiModel?

    constructor(
        tabFragmentList: List<Fragment>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle) {
        this.tabFragmentList = tabFragmentList
        this.mode = Mode.FRAGMENT_LIST
        this.commentSheet = null
    }

    constructor(
        fragmentActivity: FragmentActivity,
        commentSheet: EvaluationUiModel
    ) : super(fragmentActivity) {
        this.tabFragmentList = emptyList()
        this.mode = Mode.CREATE_FRAGMENT
        this.commentSheet = commentSheet
    }

    override fun getItemCount(): Int {
        return when (mode) {
            // Fixed at two, matching positions 0 and 1, the ones createFragment builds.
            Mode.CREATE_FRAGMENT -> 2
            else -> tabFragmentList.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (mode) {
            Mode.CREATE_FRAGMENT -> {
                return when (position) {
                    0 -> WaitingEvaluationFragment.newInstance(commentSheet!!)
                    1 -> EvaluationFragment.newInstance(commentSheet!!)
                    else -> Fragment()
                }
            }
            else -> return when (position) {
                // Each position returns the list entry at that same position.
                0 -> tabFragmentList[0]
                1 -> tabFragmentList[1]
                else -> tabFragmentList[position]
            }
        }
    }

    // FRAGMENT_LIST shows the given fragments, CREATE_FRAGMENT builds the two evaluation tabs
    enum class Mode {
        FRAGMENT_LIST, CREATE_FRAGMENT
    }
}
