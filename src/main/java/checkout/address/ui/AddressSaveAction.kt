/*
 * For action type 0, checks the visible form rows of the fragment's RecyclerView and sends the
 * view model either an OnSaveClick with the rows' locations or an OnValidationError with their
 * joined messages. Any other action type only dismisses the fragment. The fragment's adapter,
 * binding and view model are read directly on each call, so the result reflects whatever rows are
 * laid out at that moment.
 */
package checkout.address.ui

import android.view.View
import androidx.core.view.isVisible
import app.checkout.address4.ValidatableField

class AddressSaveAction(
    val fragment: AddBillingAddressFragment,
    val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // Every position is checked, with no stop at the first failure. A position whose
                // view holder is not laid out gets null from findViewHolderForAdapterPosition and
                // is skipped, and so are hidden rows.
                var allFieldsValid = true
                for (i in 0 until fragment.adapter.itemCount) {
                    val vh = fragment.binding.rvAddBillingAddress.findViewHolderForAdapterPosition(i)
                    if (vh is ValidatableField) {
                        if (vh.itemView.visibility == View.VISIBLE) {
                            if (!vh.isValid()) {
                                allFieldsValid = false
                            }
                        }
                    }
                }
                if (allFieldsValid) {
                    fragment.viewModel.onEvent(
                        OnSaveClick(
                            adapterItems = buildList {
                                // This pass has no visibility check, so hidden ValidatableField
                                // rows also add their location, and null locations are dropped.
                                for (i in 0 until fragment.adapter.itemCount) {
                                    val vh = fragment.binding.rvAddBillingAddress.findViewHolderForAdapterPosition(i)
                                    if (vh is ValidatableField) {
                                        vh.getLocation()?.let(::add)
                                    }
                                }
                            }
                        )
                    )
                } else {
                    fragment.viewModel.onEvent(
                        OnValidationError(
                            errorString = buildList {
                                for (i in 0 until fragment.adapter.itemCount) {
                                    val vh = fragment.binding.rvAddBillingAddress.findViewHolderForAdapterPosition(i)
                                    if (vh is ValidatableField && vh.itemView.isVisible) {
                                        val error = vh.getError()
                                        // Valid rows add null so that only failing visible rows
                                        // survive filterNotNull; for example, failing rows with
                                        // errors A and B give "A | B".
                                        add(if (vh.isValid()) null else error)
                                    }
                                }
                            }.filterNotNull().joinToString(" | ")
                        )
                    )
                }

            }
            else -> fragment.dismiss()
        }
    }
}
