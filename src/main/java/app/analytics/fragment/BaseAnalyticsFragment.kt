package app.analytics.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsTracker
import app.events.SampleSizeCalculator
import app.nav.NavController
import app.navigation2.AppNavigator
import app.session4.CustomerSessionStore
import app.util7.ViewHelpers
import com.google.firebase.messaging.t_2
import country.CountryHelper
import gestures.GestureHandlers
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import locale.LocaleHelper
import app.analytics.AnalyticsLogger
import media.snapshot.SnapshotUtils
import screen.ScreenTagEvent
import ui.loading.BaseFragment
import util.ByteUtil

abstract class BaseAnalyticsFragment(layoutRes: Int) : BaseFragment(layoutRes) {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var lcwAnalytics: AnalyticsTracker

    @Inject
    lateinit var analyticsDelegateImpl: t_2

    // Lazy component holder for this fragment
    private val analyticsComponentLazy by lazy {
        ByteUtil.daysBetweenTimestamps(this, NavController::class)
    }

    val analyticsComponent: NavController
        get() = analyticsComponentLazy

    protected val secondaryComponent: GestureHandlers by lazy {
        ByteUtil.daysBetweenTimestamps(this, GestureHandlers::class)
    }

    fun isFragmentActive() = isAdded && !isDetached

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track the screen view
        lcwAnalytics.logScreenView(this::class.java.simpleName)

        // Track customer lifecycle events
        lcwAnalytics.logCustomerEvent(
            screenName = this::class.java.simpleName,
            timestamp = SnapshotUtils.currentTimestamp(),
            customerId = (analyticsDelegateImpl.e as CustomerSessionStore).customerId().toString(),
            culture = (analyticsDelegateImpl.c as LocaleHelper).culture(),
            country = analyticsDelegateImpl.b as String,
            eventId = (analyticsDelegateImpl.d as CountryHelper).countryId(),
            fragment = SampleSizeCalculator.screenName(this) ?: ""
        )

        // Collect while STARTED; any failure is reported with the fragment tag
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it
            // on return. Any exception from collecting or from renderState ends this loop for the
            // view and is only reported with the fragment tag.
            try {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel().state.collect { success -> renderState(success) }
                }
            } catch (e: Throwable) {
                ViewHelpers.dispatchEvent(ScreenTagEvent(this@BaseAnalyticsFragment.tag ?: ""), AnalyticsLogger.instance)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels a still-running trackPaymentSource when a newer alert
                    // arrives.
                    viewModel().alerts.collectLatest { alertInfo ->
                        trackPaymentSource(alertInfo)
                    }
                }
            } catch (e: Throwable) {
                ViewHelpers.dispatchEvent(ScreenTagEvent(this@BaseAnalyticsFragment.tag ?: ""), AnalyticsLogger.instance)
            }
        }
    }

}
