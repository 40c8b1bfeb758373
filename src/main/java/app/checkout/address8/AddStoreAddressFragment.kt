package app.checkout.address8

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.loading.BaseFragment
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentAddStoreAddressBinding
import com.belrator.android.R
import app.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.store.map.StoreMapFragment as MapFragment
import app.locale.LocalizedStrings
import app.validation.TextFieldValidator
import app.addressselect.LocationSearchAdapter
import javax.inject.Inject

/**
 * Hosts the store address form and a child map; user input goes to the view model as UiEvent
 * values.
 */
@AndroidEntryPoint
class AddStoreAddressFragment : BaseFragment(R.layout.fragment_add_store_address) {

    @Inject
    lateinit var textFieldValidator: TextFieldValidator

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

    private val mapFragmentLazy = lazy { MapFragment.newInstance() }
    private val mapFragment get() = mapFragmentLazy.value

    val binding by viewBinding(FragmentAddStoreAddressBinding::bind)

    override val viewModel: AddStoreAddressViewModel by viewModels()

    val showsBottomNav: Boolean
        get() = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps closer together than 600 ms are ignored, so one quick double tap cannot send two
        // save events.
        binding.saveButton.setDebouncedClickListener(600L) {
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

        // The map goes in the child fragment manager, so its lifecycle follows this fragment.
        childFragmentManager.commit {
            add(R.id.mapFrame, mapFragment)
        }

        // Each collector runs in the view lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects come from a channel, and a channel-backed flow can be collected only once.
            viewModel.effects.collect { }
        }
    }

    companion object
}
