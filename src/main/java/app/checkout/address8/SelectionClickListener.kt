/*
 * Turns clicks on the city and county selection views and picks in the location sheet into view
 * model events, with the integer given at construction choosing which event is sent.
 */
package app.checkout.address8

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView

class SelectionClickListener(@JvmField val fragment: AddStoreAddressFragment, @JvmField val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                // The clicked view is cast but not used; only the event type matters.
                val view: LcwSelectionComponentView = value as LcwSelectionComponentView
                this.fragment.viewModel.onEvent(OnCityClick)
            }
            1 -> {
                val view: LcwSelectionComponentView = value as LcwSelectionComponentView
                this.fragment.viewModel.onEvent(OnCountyClick)
            }
            else -> {
                // Any kind other than 0 or 1 expects a picked location entity.
                val entity = value as LocationEntityUiModel
                this.fragment.viewModel.onEvent(OnItemSelect(entity))
            }
        }
    }
}
