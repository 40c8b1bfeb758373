/*
 * Handles the add-address buttons against the fragment's adapter and RecyclerView. Kind 0 walks
 * adapter positions but sees only view holders RecyclerView has bound at that moment, so rows
 * outside the layout are neither validated nor collected. A passing check becomes OnSaveClick, a
 * failing one OnValidationError, both sent through the view model's onEvent.
 */
package checkout.address2

import androidx.core.view.isVisible
import app.checkout.address4.ValidatableField
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

// kind 0 validates the visible fields and saves or reports errors; any other kind dismisses
internal class SaveAddressAction(
    private val kind: Int,
    private val fragment: AddAddressFragment
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Starts true and is only ever cleared; one visible, invalid ValidatableField
                // blocks saving, and hidden rows never count.
                var tempFlag = true
                repeat(fragment.adapter.itemCount) { position ->
                    val itemView = fragment.binding.rvAddAddress.findViewHolderForAdapterPosition(position)
                    val isVisible = itemView?.itemView?.isVisible
                    if (itemView is ValidatableField && isVisible == true && !itemView.isValid())
                        tempFlag = false
                }
                if (tempFlag) fragment.viewModel.onEvent(
                    OnSaveClick(
                        ArrayList<LocationEntityUiModel>().apply {
                            // Unlike the check above, this pass ignores visibility, so hidden
                            // bound fields still add a location whenever getLocation returns
                            // non-null.
                            repeat(fragment.adapter.itemCount) { position ->
                                val itemView = fragment.binding.rvAddAddress.findViewHolderForAdapterPosition(position)
                                if (itemView is ValidatableField) {
                                    itemView.getLocation()?.let { add(it) }
                                }
                            }
                        }
                    )
                )
                else
                    fragment.viewModel.onEvent(
                        OnValidationError(
                            ArrayList<String?>().apply {
                                repeat(fragment.adapter.itemCount) { position ->
                                    val itemView =
                                        fragment.binding.rvAddAddress.findViewHolderForAdapterPosition(position)
                                    val isVisible = itemView?.itemView?.isVisible
                                    if (itemView is ValidatableField && isVisible == true) {
                                        var itemError: String? = itemView.getError()
                                        // A valid field adds null, which filterNotNull later
                                        // drops, so only failing fields reach the message.
                                        if (itemView.isValid()) {
                                            itemError = null
                                        }
                                        add(itemError)
                                    }
                                }
                            }.filterNotNull()
                                .joinToString(" | ")
                        )
                    )
            }
            1 -> fragment.dismiss()
            else -> fragment.dismiss()
        }
    }
}
