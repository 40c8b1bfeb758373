/*
 * Applies values collected from the evaluations view model to the fragment's views, with mode
 * selecting how each value is read. In mode 0 each value is cast to EvaluationUiState, and its
 * waiting and published counts become the tab titles of a freshly built pager. In any other mode
 * each value is cast to EvaluationViewState, and its title is set on the header. The two private
 * fields keep what the previous mode-0 emission attached, so the same instance must receive later
 * emissions for that earlier state to be removed.
 */
package evaluation

import app.dispatch2.ListenerWrapper
import app.giftcard.TabPagerAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.FlowCollector

class EvaluationTabBinder(
    val fragment: EvaluationsFragment,
    val mode: Int,
) : FlowCollector<Any?> {
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabMediator: TabLayoutMediator? = null

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A value of the other state type fails this cast with a ClassCastException, so
                // the mode must match the flow being collected.
                val model = (value as EvaluationUiState).commentSummaryModel
                val waitingTitle = model.waitingForEvaluationSizeStr
                val publishedTitle = model.publishedEvaluationSizeStr

                // Every emission builds a new adapter and attaches a new mediator to the same tab
                // layout, after removing the page callback and mediator of the previous one.
                fragment.binding.evaluationViewPager.adapter = TabPagerAdapter(
                    fragment.requireActivity(),
                    CardPointInfoSerializer(fragment, 0),
                )

                pageCallback?.let { fragment.binding.evaluationViewPager.unregisterOnPageChangeCallback(it) }
                // Detaching before the new mediator is attached leaves only one mediator syncing
                // the tab layout with the pager.
                tabMediator?.detach()

                val callback = androidx.viewpager2.widget.b_2(fragment, 4)
                pageCallback = callback
                fragment.binding.evaluationViewPager.registerOnPageChangeCallback(
                    callback,
                )

                tabMediator = TabLayoutMediator(
                    fragment.binding.tabEvaluation,
                    fragment.binding.evaluationViewPager,
                    ListenerWrapper(22, waitingTitle, publishedTitle),
                ).also { it.attach() }

                // With swiping off, the page can change only programmatically, for example through
                // the mediator when a tab is selected.
                fragment.binding.evaluationViewPager.isUserInputEnabled = false
            }

            else -> {
                val tvTitle = (value as EvaluationViewState).tvTitle
                fragment.binding.tvHeaderTitle.text = tvTitle
            }
        }

    }
}
