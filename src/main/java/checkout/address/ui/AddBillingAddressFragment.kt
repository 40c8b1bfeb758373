package checkout.address.ui

import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import billingaddress.AddressUiState

/**
 * The billing address form, with what its rule rows' listener uses: the rule list and its adapter,
 * and the view model the rows' events go to.
 */
class AddBillingAddressFragment : BottomSheetDialogFragment() {
    val adapter = RuleRows()
    @JvmField val viewModel = FormViewModel()

    /** The address sheet's result callbacks: a newly saved billing address, an edited one. */
    var onSaveClick: ((AddressUiModel) -> Unit)? = null
    var onSelectAddress: ((AddressUiModel) -> Unit)? = null

    companion object {
        /** The address to edit goes under "ADDRESS_KEY", as the checkout screen passes it; null adds one. */
        fun newInstance(address: AddressUiModel?) = AddBillingAddressFragment().apply {
            arguments = bundleOf("ADDRESS_KEY" to address)
        }
    }

    fun getBinding() = Binding(requireView())

    /** The same views under the save action's name (the JVM name keeps clear of getBinding()). */
    @get:JvmName("bindingOfView")
    val binding: Binding get() = getBinding()

    fun getViewModel() = viewModel

    /** The rule list's adapter as the listener asks it to redraw one row. */
    inner class RuleRows {
        /** The rows the form's list shows (none before its adapter is set). */
        val itemCount: Int get() = binding.rvAddBillingAddress.adapter?.itemCount ?: 0

        fun refreshItem(list: RecyclerView, position: Int) {
            list.adapter?.notifyItemChanged(position)
        }
    }

    /** The form's views: the rule list. */
    class Binding(root: View) {
        val rulesRecyclerView: RecyclerView = root.requireViewById<RecyclerView>(com.belrator.android.R.id.rulesRecyclerView)

        /** The rule list under the save action's name: the form's fields are its rows. */
        val rvAddBillingAddress: RecyclerView get() = rulesRecyclerView
    }

    /** The form's state and the events its rows send. */
    class FormViewModel {
        val uiState = UiState()
        val events = mutableListOf<Any>()

        fun onEvent(event: Any) {
            events.add(event)
        }
    }

    class UiState {
        val stateFlow = MutableStateFlow<Any>(AddressUiState())
    }
}
