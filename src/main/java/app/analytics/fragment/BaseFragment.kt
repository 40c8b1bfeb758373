/*
 * Base for analytics-aware screens built on BaseBottomSheetFragment. When the view is created, it
 * logs a screen view and a customer event under the class's simple name. It then starts two
 * coroutines on the view's lifecycle scope. While the view is at least STARTED, they collect the
 * view model's stateFlow and alerts into a FragmentFlowCollector, with 0 for stateFlow and 1 for
 * alerts. A failure in either collection, other than cancellation, is logged and reported as a
 * ScreenTagEvent. Subclasses must supply viewModel, and the injected lateinit fields must be set
 * before onViewCreated runs, or reading them throws.
 */
package app.analytics.fragment

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.events.SampleSizeCalculator
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation2.AppNavigator
import app.util7.ViewHelpers
import media.snapshot.SnapshotUtils
import screen.ScreenTagEvent
import com.google.firebase.messaging.t_2
import app.session4.CustomerSessionStore
import country.CountryHelper
import locale.LocaleHelper
import com.belrator.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import app.analytics.AnalyticsLogger
import timber.log.Timber
import ui.loading.BaseBottomSheetFragment
import ui.loading.LoadingDialog
import ui.loading.LoadingViewModel

abstract class BaseFragment(@LayoutRes layoutId: Int) : BaseBottomSheetFragment(layoutId) {

    abstract val viewModel: LoadingViewModel

    @Inject
    lateinit var analyticsDelegateImpl: t_2

    /**
     * Built with requireContext() on first access, so the first read must happen while the
     * fragment is attached.
     */
    val dialogLazy by lazy {
        LoadingDialog(
            requireContext(),
            R.style.LcwDialogTheme
        )
    }

    val navController: NavController by lazy { findNavController() }

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var lcwAnalytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.e(toString())

        val delegate = analyticsDelegateImpl
        val tracker = lcwAnalytics
        tracker.logScreenView(javaClass.simpleName)

        val screenName = javaClass.simpleName
        val currentTimestamp = SnapshotUtils.currentTimestamp()
        // The delegate's fields are cast to concrete types, so a field of another type throws
        // ClassCastException here, before any flow collection starts.
        val customerId = (delegate.e as CustomerSessionStore).getCustomerId().toString()
        val customerCulture = (delegate.c as LocaleHelper).culture
        val deviceInfo = delegate.b as String
        val locationId = (delegate.d as CountryHelper).countryId()
        val currentPage = SampleSizeCalculator.screenName(this)
        // A null page name from SampleSizeCalculator is sent as an empty string.
        tracker.logCustomerEvent(
            locationId,
            screenName,
            currentTimestamp,
            customerId,
            customerCulture,
            deviceInfo,
            currentPage ?: ""
        )

        // Flows are collected while the view is at least started; failures are reported with the fragment tag
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.stateFlow.collect(FragmentFlowCollector(this@BaseFragment, 0))
                }
            }.onFailure {
                // The CancellationException is rethrown, so stopping the scope when the view is
                // destroyed cancels the coroutine normally instead of being reported as a failure.
                if (it is CancellationException) throw it
                Timber.e(it)
                // A fragment without a tag is reported with an empty tag.
                ViewHelpers.dispatchEvent(ScreenTagEvent(tag ?: ""), AnalyticsLogger.instance)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.alerts.collect(FragmentFlowCollector(this@BaseFragment, 1))
                }
            }.onFailure {
                if (it is CancellationException) throw it
                Timber.e(it)
                ViewHelpers.dispatchEvent(ScreenTagEvent(tag ?: ""), AnalyticsLogger.instance)
            }
        }
    }
}
