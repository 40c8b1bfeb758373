/*
 * Shows a bottom sheet with a searchable list of location rows and reports the row the user taps.
 * The factory puts the rows and an optional hint into the fragment arguments, and the view model
 * reads them back under the same keys. onViewCreated then collects on the view's lifecycle scope.
 * uiState fills the adapter, the search field's text changes filter it, and taps flow from the
 * adapter into listener. The callback properties viewModelFactory and onItemSelected both write
 * the single listener field, so whichever is set last decides what a pick reports.
 */
package app.addressselect

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.databinding.BottomSheetAddressEntitySelectionBinding
import kotlinx.coroutines.launch
import app.util.viewBinding

class AddressEntitySelectionSheet : LayoutFragmentBase(29) {

    internal val binding by viewBinding(BottomSheetAddressEntitySelectionBinding::bind)

    companion object {
        /** The sheet for picking one of [items]; [hint] titles its search field. */
        fun newLocationSelectionFragment(items: List<LocationEntityUiModel>, hint: String? = null) =
            AddressEntitySelectionSheet().apply {
                // The rows are copied into an ArrayList, the type read back with
                // getParcelableArrayList when onItemSelected maps a pick to its position.
                arguments = bundleOf("ARG_SELECTION_LIST" to ArrayList(items), "ARG_HINT" to hint)
            }

        /** The same sheet under the form the edit-user-info screen opens its area codes with (the rows as it got them). */
        fun newLocationSelectionFragment(data: List<*>) =
            newLocationSelectionFragment(items = data.filterIsInstance<LocationEntityUiModel>())
    }

    private val selectionViewModel: AddressSelectionViewModel by viewModels()

    /**
     * The lambda reads listener at tap time, so a callback set after the adapter is created still
     * receives taps.
     */
    internal val adapter: LocationSearchAdapter by lazy { LocationSearchAdapter { listener?.invoke(it) } }

    var listener: ((address: LocationEntityUiModel) -> Unit)? = null

    /** The pick callback under the name the add-address screen sets it by. */
    var viewModelFactory: ((address: LocationEntityUiModel) -> Unit)?
        get() = listener
        set(value) {
            // Writing here replaces any callback set through listener or onItemSelected.
            listener = value
        }

    /**
     * The pick as its position in the offered list (the edit-user-info screen's area code sheet reads the pick so,
     * whatever the search shows).
     */
    var onItemSelected: ((position: Int) -> Unit)? = null
        set(value) {
            // The wrapper reports the tapped row's index in the full offered list, not in the
            // filtered list on screen. If the offered rows are [A, B, C] and the search shows only
            // C, tapping it reports 2. indexOf gives the first equal row, or -1 if none matches.
            // Setting null also clears listener.
            field = value
            listener = value?.let { pick ->
                { address ->
                    val offered = arguments?.getParcelableArrayList<LocationEntityUiModel>("ARG_SELECTION_LIST").orEmpty()
                    pick(offered.indexOf(address))
                }
            }
        }

    override val viewModel: AddressSelectionViewModel
        get() = selectionViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before any state arrives, so the first uiState is drawn into it.
        binding.resultList.adapter = adapter

        val viewLifecycleOwner = viewLifecycleOwner
        val state = Lifecycle.State.DESTROYED

        // Collection runs on the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect {
                binding.searchComponent.isEnabled = it.isSearchEnabled
                binding.resultList.isVisible = it.selectionList.isNotEmpty()
                binding.selectionList.isVisible = it.selectionList.isNotEmpty()
                // items is the full list that the search filters. Each new state resets it and
                // then shows it whole, which drops any filtered view.
                adapter.items = it.selectionList
                adapter.submitList(it.selectionList)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { address ->
                listener?.invoke(address)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchViewState.collect {
                binding.searchComponent.textView.hint = it.searchText
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every query change reruns the adapter's filter over the full list. The result is
            // submitted back to the list asynchronously.
            binding.searchComponent.textChanges.collect { query ->
                adapter.filter.filter(query)
            }
        }
    }

}
