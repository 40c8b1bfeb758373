package app.checkout.address8

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.addressselect.AddressEntitySelectionSheet
import app.quicklook.LayoutFragmentBase
import app.store.map.FetchStores
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentAddStoreAddressBinding
import com.belrator.android.R
import app.util.viewBinding
import kotlinx.coroutines.launch
import app.store.map.StoreMapFragment as MapFragment
import app.locale.LocalizedStrings
import app.validation.TextFieldValidator
import app.addressselect.LocationSearchAdapter
import javax.inject.Inject

/**
 * Hosts the store address form and a child map; user input goes to the view model as UiEvent
 * values. The form's city and county come from the entry picker sheet, the store from the map's
 * list of the county's stores; a saved store address goes to [mListHeaderAdapter].
 */
class AddStoreAddressFragment : LayoutFragmentBase(1) {

    /** The receiver name's rule (a name and a surname). */
    @Inject
    lateinit var textFieldValidator: TextFieldValidator

    /** Told the store address saved. */
    var mListHeaderAdapter: ((AddressUiModel) -> Unit)? = null

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    /**
     * Both callbacks start as no-ops. The adapters read these properties on every selection, so a
     * callback assigned later still takes effect.
     */
    var onCitySelected: (LocationEntityUiModel) -> Unit = {}

    var onCountySelected: (LocationEntityUiModel) -> Unit = {}

    /**
     * The adapter is built on first access, not when the fragment is created.
     */
    private val cityLazy = lazy { LocationSearchAdapter { onCitySelected(it) } }
    private val city get() = cityLazy.value

    private val countyLazy = lazy { LocationSearchAdapter { onCountySelected(it) } }
    private val county get() = countyLazy.value

    private val mapFragmentLazy = lazy { childFragmentManager.findFragmentById(R.id.mapFrame) as? MapFragment ?: MapFragment.newInstance() }
    private val mapFragment get() = mapFragmentLazy.value

    val binding by viewBinding(FragmentAddStoreAddressBinding::bind)

    override val viewModel: AddStoreAddressViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps closer together than 600 ms are ignored, so one quick double tap cannot send two
        // save events.
        binding.saveButton.setDebouncedClickListener(600L) {
            binding.name.validate()
            with(viewModel) {
                onEvent(
                    OnSaveClick(
                        binding.name.text.toString(),
                        binding.phone.text.toString(),
                        nameValid = binding.tlName.isValid,
                        phoneNumberValid = binding.tlPhone.isValid()
                    )
                )
            }
        }

        binding.backButton.setDebouncedClickListener(600L) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.scCity.setOnItemClickListener { viewModel.onEvent(OnCityClick) }
        binding.scCounty.setOnItemClickListener { viewModel.onEvent(OnCountyClick) }

        // The map goes in the child fragment manager, so its lifecycle follows this fragment.
        if (!mapFragment.isAdded) {
            childFragmentManager.commit {
                add(R.id.mapFrame, mapFragment)
            }
        }
        // The store chosen in the map's list.
        mapFragment.onStoreSelected = { viewModel.onEvent(OnStoreSelected(it)) }

        // Each collector runs in the view lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                binding.scCity.setSelectedItem(it.selectedCity?.name)
                binding.scCounty.setSelectedItem(it.selectedCounty?.name)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                binding.hvAddStoreAddress.setHeaderContent(it.headerTitle, onBackClickListener = { dismiss() })
                binding.scCity.configure(it.cityTitle, "", it.cityHint, null)
                binding.scCounty.configure(it.countyTitle, "", it.countyHint, null)
                binding.btFindJaldaTo.text = it.findNearStoresTitle
                binding.name.configure(it.receiverNameTitle, textFieldValidator)
                binding.name.text = it.receiverNameText
                binding.saveButton.text = it.addStore
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects come from a channel, and a channel-backed flow can be collected only once.
            viewModel.effects.collect { event ->
                when (event) {
                    // The cities or counties to pick from; the pick goes back as OnItemSelect.
                    is ShowAddressEntitySelectionDialog -> AddressEntitySelectionSheet.newLocationSelectionFragment(event.locationEntityList, event.hint)
                        .apply { listener = { this@AddStoreAddressFragment.viewModel.onEvent(OnItemSelect(it)) } }
                        .show(childFragmentManager, "SelectionBottomSheetFragment")
                    // A county picked: the map lists its stores.
                    is OnCountyChanged -> mapFragment.viewModel.onEvent(FetchStores(event.cityId, event.countyId))
                    is OnError -> binding.sdAddStoreAddress.displayMessage(event.errorMessage)
                    is ShowSaveValidation -> if (!event.isStoreSelected) binding.sdAddStoreAddress.displayMessage(localizedStrings.getString(R.string.pleaseChooseStore))
                    StoreAddressAlreadyExists -> dismiss()
                    is OnAddressInsert -> {
                        mListHeaderAdapter?.invoke(event.address)
                        dismiss()
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /**
         * The form of a new store address: saved at the server when [shouldSaveAddress], else the
         * store handed back; [isMpStore] and [isStoreActive] go to its view model as they are.
         */
        fun newInstance(shouldSaveAddress: Boolean, isMpStore: Boolean?, isStoreActive: Boolean, isExpanded: Boolean) =
            AddStoreAddressFragment().apply {
                arguments = bundleOf(
                    "shouldSaveAddress" to shouldSaveAddress,
                    "isMpStore" to isMpStore,
                    "isStoreActive" to isStoreActive,
                    "EXPANDED_SCREEN_KEY" to isExpanded,
                )
            }
    }
}
