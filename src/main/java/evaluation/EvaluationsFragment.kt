package evaluation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.cache.holder.CacheHolder
import app.flow4.EventBus
import app.util.viewBinding
import app.util7.ViewHelpers
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

/**
 * The customer's evaluations (index 18 of its base): the waiting and published tabs, with the
 * view model's tab and title state collected while the view is started.
 */
class EvaluationsFragment : BaseHiltFragment(18), (Int) -> Unit {
    lateinit var colorPicker: CacheHolder

    val binding by viewBinding(EvaluationsBindingFunction)

    override val viewModel: EvaluationsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Separate coroutines let uiState and titleState collect independently; collection stops
        // below STARTED and restarts on return.
        // One binder for the view: a restarted collection removes what the previous one attached.
        val tabBinder = EvaluationTabBinder(this@EvaluationsFragment, 0)
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching catches every Throwable and sends it to onFailure, which rethrows
            // cancellation.
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect(
                        tabBinder,
                    )
                }
            }.onFailure {
                if (it is CancellationException) throw it
                // A null tag logs under an empty key.
                val key = tag.orEmpty()
                ViewHelpers.dispatchEvent(EventBus(key), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.titleState.collect(
                        EvaluationTabBinder(this@EvaluationsFragment, 1),
                    )
                }
            }.onFailure {
                if (it is CancellationException) throw it
                val key = tag.orEmpty()
                ViewHelpers.dispatchEvent(EventBus(key), AnalyticsLogger)
            }
        }

        val ivBack = binding.ivBack

        // Back taps within 600 ms of the previous one are ignored.
        ivBack.setDebouncedClickListener(600L) { navigator.navigateUp(analyticsComponent) }
    }

    /** The pager turned to [page] (its page callback, b_2 kind 4): the page's tab is the selected one. */
    override fun invoke(page: Int) {
        binding.tabEvaluation.getTabAt(page)?.takeIf { !it.isSelected }?.select()
    }
}
