package listing

import androidx.fragment.app.Fragment

/**
 * The product listing screen that MultiActionSuspendLambda (kind 8) collects on while its view is started (it reads
 * only its view lifecycle and tag), and whose view model's events CheckoutLambda (kind 6) hands to [onEvent] through
 * [ListingEventCollector].
 */
abstract class ListingFragment : Fragment() {
    abstract val viewModel: ListingViewModel

    /** One event of the listing's view model, handled by the screen. */
    abstract fun onEvent(event: Any)
}
