/*
 * Shows the menus of one category and carries out the navigation the view model asks for. The
 * adapter gets two CategoryClickHandler instances, kind 0 and kind 1, and its items come from the
 * view model's category when the view is created. Two coroutines collect the view model's state,
 * which sets the title, and its events flow, which drives the NavController. Both collect only
 * while the view is at least STARTED.
 */
package app.precheckout.navigation

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import contactform.BaseHiltFragment
import categoryadapter.CategoryMenuAdapter
import com.lcw.feature.precheckout.presentation.databinding.FragmentCategoryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.cancellation.CancellationException
import ui.util.setDebouncedClickListener
import reporting.reportError
import errors.ScreenError
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.util.viewBinding

@AndroidEntryPoint
class CategoryFragment : BaseHiltFragment(28) {
    private val binding by viewBinding(FragmentCategoryBinding::bind)
    override val viewModel: CategoryViewModel by viewModels()
    private val adapter by lazy {
        CategoryMenuAdapter(CategoryClickHandler(this, 0), CategoryClickHandler(this, 1))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.categorySubmenusRecyclerView.adapter = adapter
        adapter.setItems(viewModel.category.categoryMenus)
        binding.backImageView.setDebouncedClickListener(600L) {
            findNavController().navigateUp()
        }
        binding.searchImageView.setDebouncedClickListener(600L) {
            findNavController().navigate("app://search".toUri())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Collection is cancelled when the view drops below STARTED and starts again when
                // it returns, so the title is set again from the current state.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest { state ->
                        binding.titleTextView.text = state.category.title
                    }
                }
            }.onFailure {
                // Cancellation is rethrown so that leaving the screen ends the coroutine normally
                // and is not reported. Any other failure is reported under this fragment's tag.
                if (it is CancellationException) throw it
                reportError(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Because collection pauses while the view is stopped, navigate is not called
                    // on a stopped fragment. Destinations sent in the meantime wait in the view
                    // model's unlimited channel.
                    viewModel.events.collectLatest { direction ->
                        findNavController().navigate(direction)
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportError(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }
    }
}
