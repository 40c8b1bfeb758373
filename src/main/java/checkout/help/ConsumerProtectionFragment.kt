/*
 * Shows the consumer protection help screen and opens web pages from it. The layout is bound
 * through ConsumerProtectionBinder, the header gets its title, and taps on three views become
 * actions sent to ConsumerProtectionViewModel. Two coroutines tied to the view lifecycle collect
 * the view model's state flow and navigation event flow. Each NavigateToWebView event is turned
 * into a web view deep link and started as an activity, so the view model decides where to go and
 * the fragment only renders and navigates.
 */
package checkout.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.address.HiltBaseFragment
import failures.TaggedFailure
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger as DefaultReportConfig
import app.util.viewBinding
import reporting.reportError
import ui.util.setDebouncedClickListener

class ConsumerProtectionFragment : HiltBaseFragment(26) {
    override val viewModel: ConsumerProtectionViewModel by viewModels()

    private val binding by viewBinding(ConsumerProtectionBinder.BINDER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle collects only while the view is at least STARTED. Any failure but
        // cancellation is reported under the fragment tag.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect(::onState)
                }
            }.onFailure {
                // Rethrowing cancellation lets the coroutine end normally when the view is
                // destroyed; without it, runCatching would swallow it and every teardown would be
                // reported as a failure.
                if (it is CancellationException) throw it
                val loggingMessage = tag.orEmpty()
                reportError(TaggedFailure(loggingMessage), DefaultReportConfig)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.navigationEvents.collect(::onEvent)
                }
            }.onFailure {
                if (it is CancellationException) throw it
                val loggingMessage = tag.orEmpty()
                reportError(TaggedFailure(loggingMessage), DefaultReportConfig)
            }
        }

        with(binding) {
            // The title is read once from the current state value at view creation, not from the
            // collected flow.
            headerComponentView.updateHeader(viewModel.state.value.consumerProtectionTitle, {
                safePopBackStack()
            })

            // All three views are given the same 600 ms interval, and each accepted tap sends one
            // action that the view model answers with a NavigateToWebView event.
            anpcTextView.setDebouncedClickListener(600L) {
                viewModel.onAction(OnAnpcPressed)
            }

            anpcOnlineSolutionImageView.setDebouncedClickListener(600L) {
                viewModel.onAction(OnAnpcOnlineSolutionPressed)
            }

            anpcAlternativeSolutionImageView.setDebouncedClickListener(600L) {
                viewModel.onAction(OnAnpcAlternativeSolutionPressed)
            }
        }
    }

    private fun onState(state: ConsumerProtectionViewState) {

    }

    /**
     * The parameter is already typed as NavigateToWebView, so the single branch always matches;
     * the trailing Unit makes the when expression's type Unit.
     */
    private fun onEvent(consumerProtectionEvent: NavigateToWebView) = when (consumerProtectionEvent) {
        is NavigateToWebView -> {
            // With title "T" and url "u", the link is WEB_VIEW followed by
            // "?postBackUrl=u&pageTitle=T&isOrderString=true", with both values inserted as given.
            val deepLink = AppDeepLink.WebView("${AppDeepLink.WebView.WEB_VIEW}?postBackUrl=${consumerProtectionEvent.url}&pageTitle=${consumerProtectionEvent.title}&isOrderString=true")
            requireActivity().safeStartActivityFromApp(ui.util.navigateToDeepLink(requireContext(), deepLink))
            Unit
        }
    }
}
