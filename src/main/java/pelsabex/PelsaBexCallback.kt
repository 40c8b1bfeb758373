/*
 * Turns a row selection in either list into a view model action, then scrolls the sheet to the row
 * the adapter now marks as selected. The scroll is posted to the scroll view, so it runs after the
 * current message instead of straight away. A selectedPosition of -1 means no row, so no scroll is
 * queued.
 */
package pelsabex

import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel

// Selection handler shared by both lists: type 0 handles an address id, any other type a thank-you note.
class PelsaBexCallback(
    private val fragment: PelsaBexFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws when the value is null or not a Long, so list type 0 must pass
                // address ids.
                val addressId = value as Long
                fragment.viewModel.onAction(OnAddressSelected(addressId))
                val position = fragment.addressAdapter.selectedPosition
                if (position != -1) {
                    fragment.binding.scrollView.post(ScrollToPositionRunnable(fragment, position, 0))
                }
            }
            else -> {
                val model = value as ThankYouNoteUiModel
                fragment.viewModel.onAction(ThankYouNoteSelectedAction(model))
                val position = fragment.thankYouNoteAdapter.selectedPosition
                if (position != -1) {
                    // The third argument follows this callback's type: 0 for the address branch, 1
                    // here.
                    fragment.binding.scrollView.post(ScrollToPositionRunnable(fragment, position, 1))
                }
            }
        }
    }
}
