package app.analytics.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsTracker
import app.events.SampleSizeCalculator
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation2.AppNavigator
import app.session4.CustomerSessionStore
import app.util7.ViewHelpers
import com.google.firebase.messaging.t_2
import country.CountryHelper
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import locale.LocaleHelper
import app.analytics.AnalyticsLogger
import media.snapshot.SnapshotUtils
import screen.ScreenTagEvent
import com.belrator.android.R
import result.ListEventEffect
import result.LoadingState
import result.UiEffect
import ui.loading.BaseFragment
import ui.loading.LoadingDialog

abstract class BaseAnalyticsFragment(layoutRes: Int) : BaseFragment(layoutRes) {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var analyticsDelegate: t_2

    // The fragment's navigation controller, found on first use
    private val analyticsComponentLazy by lazy {
        findNavController()
    }

    val analyticsComponent: NavController
        get() = analyticsComponentLazy

    /** The navigator under the name the search, basket and saved cards screens read it by. */
    val appNavigator: AppNavigator get() = navigator

    fun isFragmentActive() = isAdded && !isDetached

    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireContext(), R.style.LcwDialogTheme) }

    /** Shows the loading dialog while the view model counts a running request. */
    open fun renderState(state: LoadingState) {
        if (state.isLoading) loadingDialog.value.show() else loadingDialog.value.dismiss()
    }

    /** A failed load shows its first error; the other effects are the screen's to handle. */
    open fun trackPaymentSource(effect: UiEffect) {
        if (effect is ListEventEffect) {
            AlertDialog.Builder(requireContext())
                .setMessage(effect.listEvent.firstOrNull()?.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun onDestroyView() {
        if (loadingDialog.isInitialized()) loadingDialog.value.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track the screen view
        analytics.logScreenView(this::class.java.simpleName)

        // Track customer lifecycle events
        analytics.logCustomerEvent(
            screenName = this::class.java.simpleName,
            timestamp = SnapshotUtils.currentTimestamp(),
            customerId = (analyticsDelegate.e as CustomerSessionStore).getCustomerId().toString(),
            culture = (analyticsDelegate.c as LocaleHelper).culture,
            country = analyticsDelegate.b as String,
            eventId = (analyticsDelegate.d as CountryHelper).countryId(),
            fragment = SampleSizeCalculator.screenName(this) ?: ""
        )

        // Collect while STARTED; any failure is reported with the fragment tag
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it
            // on return. Any exception but cancellation from collecting or from renderState ends
            // this loop for the view and is only reported with the fragment tag.
            try {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.stateFlow.collect { success -> renderState(success) }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ViewHelpers.dispatchEvent(ScreenTagEvent(this@BaseAnalyticsFragment.tag ?: ""), AnalyticsLogger.instance)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels a still-running trackPaymentSource when a newer alert
                    // arrives.
                    viewModel.alerts.collectLatest { alertInfo ->
                        trackPaymentSource(alertInfo)
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ViewHelpers.dispatchEvent(ScreenTagEvent(this@BaseAnalyticsFragment.tag ?: ""), AnalyticsLogger.instance)
            }
        }
    }

}
