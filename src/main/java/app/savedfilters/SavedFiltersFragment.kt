/*
 * Shows the saved filters in a list, and a popup after a successful rename or delete.
 * onViewCreated attaches the adapter, then starts three collectors tied to the view lifecycle: one
 * for one-shot effects, one for the view state that sets the app bar title, and one for the filter
 * list. The close button sends DismissAction, with clicks debounced to 600 ms.
 */
package app.savedfilters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltBaseFragment
import ui.util.setDebouncedClickListener
import app.view.binding.FragmentSavedFiltersBinding
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import app.util.viewBinding
import filterlist.ProductListSavedFiltersAdapter
import kotlinx.coroutines.launch
import lottie.listener.PopupDialogFragment

class SavedFiltersFragment : HiltBaseFragment(23) {

    override val viewModel: SavedFiltersViewModel by viewModels()

    val binding by viewBinding(FragmentSavedFiltersBinding::bind)
    private val adapter by lazy { ProductListSavedFiltersAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.savedFiltersRecyclerView.adapter = adapter

        setupObeserver()
        setClicks()
    }

    private fun setClicks() {
        binding.closeButton.setDebouncedClickListener(600L) {
            viewModel.onAction(DismissAction)
        }
    }

    private fun setupObeserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each effect reaches only one collector, so any effect that falls to else is taken
            // from the channel and dropped here.
            viewModel.actionFlow.collect { action ->
                when (action) {
                    is OnSavedUpdated -> showSaveSuccessPopup(action.description)
                    is OpenFilterDeletedPopup -> showSaveSuccessPopup(action.description)
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.appBar.setTitle(state.appBarTitle)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The first collection starts beltaTia's sharing and so runs the load; each later
            // value resubmits the pages.
            viewModel.beltaTia.collect {
                adapter.submitList(it.personalFilter.filterPages)
            }
        }
    }

    fun showSaveSuccessPopup(msg: String) {
        val dialog = PopupDialogFragment()
        val args = PopupDialogArgs(
            subTitle = msg,
            yesButtonText = viewModel.uiState.value.ok,
            isCancelable = true,
            headerImage = R.drawable.ic_save_filter_success
        )
        // bundleOf accepts args only when PopupDialogArgs is Parcelable or Serializable, and
        // throws otherwise.
        dialog.arguments = bundleOf("POPUP_DIALOG_ARGS" to args)
        dialog.show(childFragmentManager, "PopupDialog")
    }
}
