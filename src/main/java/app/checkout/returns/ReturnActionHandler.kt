package app.checkout.returns

import app.checkout.adapter3.LocationInput
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import java.util.ArrayList

class ReturnActionHandler(private val fragment: AddNewIbanBottomSheetFragment, private val actionId: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                fragment.viewModel.handleEvent(AddressSelectionResult)
                return Unit
            } else -> {
                // Every location input on screen has to be valid before anything is saved
                var isValid = true
                val itemCount = fragment.adapter.itemCount
                for (i in 0 until itemCount) {
                    // The list scrolls inside the sheet and lays out every row, so each row has
                    // its holder here, on screen or not.
                    val viewHolder = fragment.binding.rvBankAccount.findViewHolderForAdapterPosition(i)
                    if (viewHolder is LocationInput && !viewHolder.isValid()) {
                        isValid = false
                    }
                }
                // If any input fails, nothing is sent and the click does nothing.
                if (isValid) {
                    val viewModel = fragment.viewModel
                    val list = ArrayList<LocationEntityUiModel>()
                    val count = fragment.adapter.itemCount
                    for (i in  0 until count) {
                        val viewHolder = fragment.binding.rvBankAccount.findViewHolderForAdapterPosition(i)
                        if (viewHolder is LocationInput) {
                            // Inputs that yield no location are left out, so the list may be
                            // shorter than the item count, or empty.
                            viewHolder.getLocation()?.let { list.add(it) }
                        }
                    }
                    viewModel.handleEvent(OnSaveClick(list))
                }

            }
        }

        return Unit
    }
}
