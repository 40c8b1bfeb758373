/*
 * Hosts the update-store-address sheet. Once the view exists, it wires a debounced save button and
 * starts three collectors, for UI state, labels and one-time events. Each collector forwards its
 * values to an AddressBindingLambda with its own index. The chosen address leaves through
 * onAddressSelected, which callers may set directly or through mListHeader.
 */
package app.feature.state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.loading.LoadingViewModel
import app.clicks.SaveAddressClickAction
import app.util.viewBinding
import app.quicklook.LayoutFragmentBase
import app.ui.debounceClick
import app.validation.TextFieldValidator
import app.view.binding.FragmentUpdateStoreAddressBinding
import kotlinx.coroutines.launch

class UpdateStoreAddressFragment : LayoutFragmentBase(30) {

    override val viewModel by viewModels<UpdateStoreAddressViewModel>()

    val binding by viewBinding(FragmentUpdateStoreAddressBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.saveButton.debounceClick(600L, SaveAddressClickAction(this))
        // The collectors run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect { AddressBindingLambda(0, this@UpdateStoreAddressFragment).invoke(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.labelsFlow.collect { AddressBindingLambda(1, this@UpdateStoreAddressFragment).invoke(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { AddressBindingLambda(2, this@UpdateStoreAddressFragment).invoke(it) }
        }
    }

    /**
     * Must be set before the labels flow first emits, since index 1 reads it.
     */
    lateinit var nameValidator: TextFieldValidator
    var onAddressSelected: (Any?) -> Unit = {}
    /** onAddressSelected under the name the address screen picker sets it by. */
    var mListHeader: (com.lcw.feature.checkout.domain.model.address.AddressUiModel?) -> Unit
        get() = { onAddressSelected(it) }
        set(value) {
            // Wraps the new function in a cast, so forwarding a value that is neither null nor an
            // AddressUiModel throws ClassCastException.
            onAddressSelected = { value(it as com.lcw.feature.checkout.domain.model.address.AddressUiModel?) }
        }

    companion object
}
