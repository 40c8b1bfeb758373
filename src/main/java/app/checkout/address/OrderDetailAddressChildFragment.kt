/*
 * Shows one editable address form inside a parent fragment, as a RecyclerView of address rules
 * driven by AddressViewModel. Adapter events, both buttons and a selected-address fragment result
 * all go to the view model. Its uiState, countryState and effects flows come back as list
 * submissions, string-key updates and calls on the parent's ShowOtpFragmentViewModel, each
 * collected only while the view is at least STARTED. The companion factory packs the arguments the
 * view model reads.
 */
package app.checkout.address

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.checkout.address4.AddressRuleAdapter
import app.locale.LocalizedStrings
import app.otp.ShowOtpFragmentViewModel
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentOrderDetailAddressChildBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrderDetailAddressChildFragment : HiltBaseFragment(0) {

    private val binding: FragmentOrderDetailAddressChildBinding by viewBinding(FragmentOrderDetailAddressChildBinding::bind)

    override val viewModel: AddressViewModel by viewModels()
    /**
     * Every listener and collector below reaches the view model through this accessor.
     */
    fun provideViewModel(): AddressViewModel = viewModel
    /**
     * Scoped to the parent fragment, so the parent and its other children share one instance;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val sharedViewModel: ShowOtpFragmentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject
    lateinit var stringResourceManager: LocalizedStrings
    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AddressRuleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes countryState's current string map once at creation; later changes reach the
        // adapter through updateStringKeys in the collector below.
        adapter = AddressRuleAdapter(
            interactionListener = { event -> provideViewModel().onEvent(event) },
            stringKeyUseCase = provideViewModel().countryState.value.adapterStringMap
        )

        binding.recyclerView.adapter = adapter

        // Uses the debounced listener with 600L, unlike the save button below, which calls
        // onSaveClick on every click.
        binding.selectAddressButton.setDebouncedClickListener(600L) {
            provideViewModel().onSelectAddressClick()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on start,
            // so the list is resubmitted from the current state on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                provideViewModel().uiState.collect { state ->
                    adapter.submitList(state.addressRules)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                provideViewModel().countryState.collect { state ->
                    adapter.updateStringKeys(state.adapterStringMap)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects reach the parent-scoped view model, so whatever observes that shared
                // instance sees this form's effects, but only while this view is started.
                provideViewModel().effects.collect { effect ->
                    sharedViewModel.onAddressEffect(effect)
                }
            }
        }

        binding.saveButton.setOnClickListener {
            provideViewModel().onSaveClick()
        }

        // Registered on parentFragmentManager with this fragment as lifecycle owner, so the result
        // must be set on that manager under this key; the bundle goes to the view model unparsed.
        setFragmentResultListener("REQUEST_KEY_SELECTED_ADDRESS") { _, bundle ->
            provideViewModel().onSelectedAddressResult(bundle)
        }
    }

    companion object {
        /**
         * The address form of one tab of the order address edit screen: the address to edit, the
         * other tab's address id, whether this is the delivery (shipping) tab and whether both
         * tabs hold the same address, under the keys AddressViewModel reads.
         */
        fun newAddressFragment(
            addressToEdit: AddressUiModel,
            cartId: Long,
            recaptchaToken: String,
            limitDate: String,
            otherAddressId: Long,
            isFromCheckout: Boolean,
            isSameAddress: Boolean,
        ) = OrderDetailAddressChildFragment().apply {
            // ARG_ORDER_ID receives cartId and ARG_IS_SHIPPING_ADDRESS receives isFromCheckout;
            // bundleOf throws IllegalArgumentException if AddressUiModel is neither Parcelable nor
            // Serializable.
            arguments = bundleOf(
                "SHIPPING_ADDRESS_KEY" to addressToEdit,
                "ARG_ORDER_ID" to cartId,
                "ARG_RECAPTCHA_TOKEN" to recaptchaToken,
                "ARG_LIMIT_DATE" to limitDate,
                "ARG_OTHER_ADDRESS_ID" to otherAddressId,
                "ARG_IS_SHIPPING_ADDRESS" to isFromCheckout,
                "ARG_IS_SAME_ADDRESS" to isSameAddress,
            )
        }
    }
}
