/*
 * Shows the screen that follows a product evaluation: a header, a thanks message, a start-shopping
 * button and a list of other products still waiting for evaluation. EvaluationViewModel drives it
 * through three flows. viewState fills the texts, uiState fills the list and eventFlow triggers
 * navigation. Each flow is collected in its own coroutine while the view is at least STARTED. Taps
 * on the button and list items go only to the view model, and navigation happens only when the
 * view model answers with an event that handleEvent maps to the navigator.
 */
package evaluation2

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.product.review.WaitingEvaluationAdapter
import app.store2.LayoutFragmentBase
import app.ui.actions.InfoWindowRenderer
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.view.header.HeaderComponentDto
import com.lcw.navigation.ScreenDestination
import app.util.viewBinding
import app.flow4.EventBus as ScreenErrorEvent
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger as DefaultLogTarget
import ui.util.setDebouncedClickListener

internal class ProductEvaluationSuccessFragment : LayoutFragmentBase(28) {

    private val binding by viewBinding(ProductEvaluationSuccessBinder)

    override val viewModel: EvaluationViewModel by viewModels()

    private val pageTracker = InfoWindowRenderer(24, false)

    /**
     * Created once per fragment instance and reattached to every new view, so it outlives view
     * recreation; a destroyed view's recycler lets go of it.
     */
    private val adapter by lazy {
        WaitingEvaluationAdapter(
            ::onProductDetailClick,
            ::onProductEvaluateClick
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageTracker.pageTracker = viewModel
        // 600L is the debounce interval handed to setDebouncedClickListener; the tap itself only
        // informs the view model.
        binding.btnStartShopping.setDebouncedClickListener(600L) {
            viewModel.onContinueShoppingClick()
        }

        // repeatOnLifecycle stops collecting when the view falls below STARTED and restarts when
        // it returns. The coroutine lives in the view's scope, so it ends with the view. Each flow
        // needs its own launch because collect suspends until cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle
                    .repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.viewState.collect(::bindViewState)
                    }
            }.onFailure {
                // runCatching would otherwise swallow the cancellation that stops this coroutine,
                // so it is rethrown instead of being logged as a failure.
                if (it is CancellationException) throw it
                // Any other exception is logged, and collection of this flow stays stopped for the
                // rest of this view's life, since runCatching wraps the whole repeat loop.
                AnalyticsLogger.log(ScreenErrorEvent(tag.orEmpty()), DefaultLogTarget)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle
                    .repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.uiState.collect(::bindState)
                    }
            }.onFailure {
                if (it is CancellationException) throw it
                AnalyticsLogger.log(ScreenErrorEvent(tag.orEmpty()), DefaultLogTarget)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle
                    .repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.eventFlow.collect(::handleEvent)
                    }
            }.onFailure {
                if (it is CancellationException) throw it
                AnalyticsLogger.log(ScreenErrorEvent(tag.orEmpty()), DefaultLogTarget)
            }
        }

        binding.rvWaitingEvaluation.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWaitingEvaluation.adapter = adapter
        val recycler = binding.rvWaitingEvaluation
        // The observer holds the recycler captured above, so it clears the adapter on that
        // specific view's recycler when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recycler.adapter = null
            }
        })
        // Registered with viewLifecycleOwner, the callback is removed automatically when the view
        // is destroyed, so recreating the view doesn't stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ServiceCallContinuation(this)
        )
    }

    /**
     * Adapter callback; it only forwards the tapped item to the view model, which decides whether
     * a NavigateToProductDetail event follows.
     */
    private fun onProductDetailClick(optionId: Long, modelId: Long, title: String, position: Int) {
        viewModel.onProductDetailClick(optionId, modelId, title, position)
    }

    private fun onProductEvaluateClick(evaluation: EvaluationUiModel, position: Int) {
        viewModel.onWaitingForEvaluationClick(evaluation, position)
    }

    /**
     * Every viewState emission rewrites all four texts at once.
     */
    private fun bindViewState(viewState: ProductEvaluationSuccessViewState) = with(binding) {
        headerComponentView.updateData(HeaderComponentDto(title = viewState.title))
        tvDialogDescription.text = viewState.thanksForYourRating
        btnStartShopping.text = viewState.continueShopping
        tvWaitingEvaluationTitle.text = viewState.otherWaitingEvaluations
    }

    private fun bindState(uiState: ProductEvaluationSuccessUiState) = with(binding) {
        // Each uiState emission hands the adapter the view model's full current list.
        adapter.submitList(uiState.waitingEvaluationList)
    }

    /**
     * A waiting product's page or its evaluation opens; start shopping (and back) goes to the home
     * tab.
     */
    private fun handleEvent(event: CheckoutArgs) {
        when (event) {
            is NavigateToProductDetail -> moveToProductDetail(event)
            // NavigateToWaitingEvaluations and ContinueShopping are matched by equality, and any
            // other CheckoutArgs is ignored.
            NavigateToWaitingEvaluations -> navigator.navigateToTopLevel(analyticsComponent, ScreenDestination.ProductEvaluation)
            ContinueShopping -> navigator.navigateToTopLevel(analyticsComponent, ScreenDestination.Home)
            else -> Unit
        }
    }

    private fun moveToProductDetail(args: NavigateToProductDetail) {
        // ProductDetail takes modelId first and optionId second, the reverse of the field order in
        // NavigateToProductDetail.
        navigator.navigate(analyticsComponent, ScreenDestination.ProductDetail(args.modelId, args.optionId))
    }
}
