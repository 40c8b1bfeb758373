/*
 * Shows the address list and sends user actions to the view model. onViewCreated attaches the
 * adapter and debounces the add button. It then starts one coroutine for each collector case, so
 * uiState, viewState and events are gathered side by side while the view is started.
 */
package app.checkout.address5

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.address3.AddressListAdapter
import app.store2.LayoutFragmentBase
import app.util.viewBinding
import kotlinx.coroutines.launch
import app.ui.actions.InfoWindowRenderer
import lottie.listener.PopupDialogFragment
import ui.util.setDebouncedClickListener

class AddressListFragment : LayoutFragmentBase(14) {
    val binding by viewBinding(AddressListBinder)
    private val addressViewModel: AddressViewModel by viewModels()
    val adapter by lazy { AddressListAdapter(InfoWindowRenderer(this, 14)) }
    val divider by lazy { PopupDialogFragment() }

    /**
     * Exposes the AddressViewModel created by the viewModels delegate through the base class's
     * viewModel property. Collectors and handlers reach it through fragment.viewModel.
     */
    override val viewModel: AddressViewModel
        get() = addressViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAddress.adapter = adapter

        // Debounced to 600 ms, so rapid taps don't send repeated AddNewAddress actions.
        binding.btAddNewAddress.setDebouncedClickListener(600L) { viewModel.onAction(AddNewAddress) }

        // Each case runs in its own launch because its collect call suspends for good, so a single
        // coroutine would stop at the first flow.
        viewLifecycleOwner.lifecycleScope.launch {
            AddressListLifecycleCollector(this@AddressListFragment, this@AddressListFragment, 0).execute()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            AddressListLifecycleCollector(this@AddressListFragment, this@AddressListFragment, 1).execute()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            AddressListLifecycleCollector(this@AddressListFragment, this@AddressListFragment, 2).execute()
        }
    }

    companion object {
        /** The binding delegate's property, as the merged factory (product.dto.SerializerHolder30 kind 24) reads it. */
        @JvmField
        val bindingProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(AddressListFragment::binding)
    }
}
