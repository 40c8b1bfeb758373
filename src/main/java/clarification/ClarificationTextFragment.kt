/*
 * Hosts the clarification text screen. On view creation it stores the requested clarification type
 * in the view model's saved state and sets up the header's back action and the web view. It then
 * starts three lifecycle-bound collections of the view model's view state, UI state and events,
 * and finally forwards tab selections to a store action.
 */
package clarification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.store2.LayoutFragmentBase
import app.store2.StoreActionLambda
import app.util.viewBinding
import errors.ScreenError
import events.EventCollector
import extensions.orZero
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import reporting.ErrorReporter
import jv.TabSelectedListener

class ClarificationTextFragment : LayoutFragmentBase(1) {

    /**
     * Bound through ClarificationBindingFunction, so a layout missing any of the three required
     * views fails with a NullPointerException that names it.
     */
    val binding by viewBinding(ClarificationBindingFunction)

    override val viewModel by viewModels<ClarificationViewModel>()
    fun provideViewModel(): ClarificationViewModel = viewModel
    private val clarificationType by lazy(ClarificationTextActions(this, 0))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = clarificationType.orZero()
        // This is the first access to the lazily created view model, so its uiState is already
        // built from the navigation route before the key below is written.
        val savedStateHandle = viewModel.savedStateHandle
        savedStateHandle["clarification_type"] = type
        // Each back click builds a new ClarificationTextActions with 1 and invokes it.
        this.binding.header.setHeaderContent("", onBackClickListener = { ClarificationTextActions(this, 1)() })
        val settings = this.binding.webView.getSettings()
        settings.setBlockNetworkImage(false)
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are loaded from the network rather than from
        // the cache.
        settings.setCacheMode(2)
        settings.setLoadsImagesAutomatically(true)
        settings.setGeolocationEnabled(false)
        settings.setNeedInitialFocus(false)
        settings.setMinimumFontSize(2)
        settings.setMinimumLogicalFontSize(2)
        settings.setDomStorageEnabled(true)
        settings.setJavaScriptEnabled(true)
        settings.setLoadWithOverviewMode(true)
        settings.setUseWideViewPort(true)
        // Mode 2 is MIXED_CONTENT_COMPATIBILITY_MODE: a secure page loads no insecure scripts.
        settings.setMixedContentMode(2)
        this.binding.webView.setHapticFeedbackEnabled(false)
        this.binding.webView.setWebViewClient(ClarificationWebViewClient(0))
        // Each collection runs while the view is started; a failure is reported with the fragment's tag.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // repeatOnLifecycle cancels this block when the view drops below STARTED and
                // reruns it on return, while collectLatest abandons handling a value once a newer
                // one arrives.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    provideViewModel().viewState.collectLatest(
                        ViewStateCollector(this@ClarificationTextFragment, null)
                    )
                }
            }.onFailure {
                // runCatching also catches cancellation, so it is rethrown to let the coroutine
                // stop when the view is destroyed instead of being reported as a screen error.
                if (it is CancellationException) throw it
                ErrorReporter.report(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    provideViewModel().uiState.collectLatest(
                        UiStateCollector(this@ClarificationTextFragment, null)
                    )
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    provideViewModel().events.collectLatest(
                        EventCollector(this@ClarificationTextFragment, null, 15)
                    )
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorReporter.report(ScreenError(tag ?: ""), AnalyticsLogger)
            }
        }
        val tabLayout = this.binding.tabs
        // The store action is wrapped so every tab selection is passed to it.
        val listener = StoreActionLambda(this, 1)
        tabLayout.addOnTabSelectedListener(TabSelectedListener { tab -> listener(tab) })
    }
}
