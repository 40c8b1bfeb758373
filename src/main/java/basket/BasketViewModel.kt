package basket

import analytics.events.FeatureFlagReader
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

/** The basket's state as the feature-state refresh reads it: whether the customer's coupons are on. */
data class BasketCouponsState(val isCustomerBasketCouponsEnabled: Boolean = false)

/**
 * The basket screen's view model as the merged suspend lambdas call it: its event channel, which
 * BasketRefreshEvent asks to load the basket again; its state and the feature flags the
 * feature-state refresh (FeatureStateContinuation kind 3) reads.
 */
interface BasketViewModel {
    val events: SendChannel<Any>
    val uiState: MutableStateFlow<BasketCouponsState>
    val featureFlags: FeatureFlagReader
}
