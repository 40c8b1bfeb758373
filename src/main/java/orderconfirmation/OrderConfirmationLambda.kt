/*
 * Serves as a zero-argument callback for the confirmation fragment. The id 0 variant forwards the
 * confirmation event to the view model and returns Unit. The other variant builds the order list
 * adapter. That adapter receives the fragment three times, a map of localized strings keyed by
 * their resource ids, and whether the current customer is a guest.
 */
package orderconfirmation

import com.belrator.android.R

// id 0 sends the confirmation event, any other id creates the list adapter
class OrderConfirmationLambda(
    private val fragment: OrderConfirmationFragment,
    private val id: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (id) {
            0 -> {
                fragment.viewModel.onEvent(OrderConfirmationEvent)
                return Unit
            }
            else -> {
                // Each key is the R.string id itself, so the adapter can look up text by the same
                // constant. Every string is resolved once, here, when the adapter is created.
                val map = buildMap {
                    put(
                        R.string.firstToKnowAboutDiscounts,
                        fragment.stringResourceManager.getString(R.string.firstToKnowAboutDiscounts)
                    )
                    put(
                        R.string.freeShippingOnFirstPurchase,
                        fragment.stringResourceManager.getString(R.string.freeShippingOnFirstPurchase)
                    )
                    put(
                        R.string.ableToCashOnDelivery,
                        fragment.stringResourceManager.getString(R.string.ableToCashOnDelivery)
                    )
                    put(
                        R.string.confirmEmailForOrderNotificationInfo,
                        fragment.stringResourceManager.getString(R.string.confirmEmailForOrderNotificationInfo)
                    )
                    put(
                        R.string.verifyLowerCase,
                        fragment.stringResourceManager.getString(R.string.verifyLowerCase)
                    )
                    put(
                        R.string.emailHasBeenSentMessage,
                        fragment.stringResourceManager.getString(R.string.emailHasBeenSentMessage)
                    )
                    put(
                        R.string.emailHasBeenSentTitle,
                        fragment.stringResourceManager.getString(R.string.emailHasBeenSentTitle)
                    )
                    put(
                        R.string.wordWithColon,
                        fragment.stringResourceManager.getString(R.string.wordWithColon)
                    )
                }
                val authManager = fragment.authManager
                // Guest status is read once at adapter creation and passed in as a fixed value.
                val isGuest = authManager.getCustomer().isGuest
                return OrderConfirmationAdapter(
                    fragment,
                    fragment,
                    fragment,
                    map,
                    isGuest
                )
            }
        }
    }
}
