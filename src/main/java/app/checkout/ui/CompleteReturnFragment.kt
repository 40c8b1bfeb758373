/*
 * Shows the outcome of an order return as a list and turns the view model's one-off events into
 * screen actions. State feeds the adapter's items and texts feed its labels. UI actions go to the
 * bridges, a toast or a dialog. The bridges get the view model in onViewCreated and lose it in
 * onDestroyView. Every collector runs in the view's lifecycle scope, so collection stops when the
 * view is destroyed.
 */
package app.checkout.ui

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lcw.navigation.ScreenDestination
import app.orderreturn.continueshopping.ContinueShoppingCallBack
import orderreturn.cargo.ReturnCargoCallback
import orderreturn.cargo.ReturnCargoPresenterBridge
import com.lcw.feature.checkout.domain.model.orderdetail.QrResultUiModel
import com.lcw.feature.checkout.presentation.databinding.FragmentCompleteReturnBinding
import contactform.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import text.listener.TextListener
import app.locale.LocalizedStrings
import completereturn.CompleteReturnAdapter
import shopping.ContinueShoppingBridge
import app.util.viewBinding

@AndroidEntryPoint
class CompleteReturnFragment :
    BaseHiltFragment(23),
    TextListener,
    ContinueShoppingCallBack,
    ReturnCargoCallback {
    /**
     * Its lambda opens the web view bottom sheet. onMessage and the cargo track event both go
     * through this bridge.
     */
    private val completeReturnBridge = ReturnCargoPresenterBridge { title, url ->
        navigator.navigate(findNavController(), ScreenDestination.WebViewBottomSheet(title, url))
    }
    /**
     * Navigates to Home as a top-level destination. The continue shopping click and the back press
     * both end here, because the view model maps both to ContinueShopping.
     */
    private val continueShoppingBridge = ContinueShoppingBridge {
        navigator.navigateToTopLevel(findNavController(), ScreenDestination.Home)
    }
    /**
     * Same bridge type as completeReturnBridge, but its lambda shows a plain dialog whose OK
     * button only dismisses it. It receives the address event's title and description.
     */
    private val returnCargoBridge = ReturnCargoPresenterBridge { title, description ->
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(description)
            .setPositiveButton(android.R.string.ok, null).show()
    }
    private val binding by viewBinding(FragmentCompleteReturnBinding::bind)
    override val viewModel: CompleteReturnViewModel by viewModels()
    /**
     * Built on first use in onViewCreated. As a fragment property it outlives the view, so the
     * same adapter is set on each new recycler view.
     */
    private val adapter: CompleteReturnAdapter by lazy {
        CompleteReturnAdapter(this)
    }

    @Inject
    lateinit var stringResourceManager: LocalizedStrings
    override fun onMessage(url: String) {
        completeReturnBridge.onMessage(url)
    }

    override fun onReturnCargoClick() {
        returnCargoBridge.onReturnCargoClick()
    }

    override fun onQrCodeClick(qrCodeItem: QrResultUiModel, refundCode: String) {
        returnCargoBridge.onQrCodeClick(qrCodeItem, refundCode)
    }

    override fun onContinueShoppingClick() {
        continueShoppingBridge.onContinueShoppingClick()
    }

    /**
     * Undoes the assignments made in onViewCreated before the view goes, so no bridge holds the
     * view model while there is no view.
     */
    override fun onDestroyView() {
        completeReturnBridge.viewModel = null
        continueShoppingBridge.viewModel = null
        returnCargoBridge.viewModel = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        completeReturnBridge.viewModel = viewModel
        continueShoppingBridge.viewModel = viewModel
        returnCargoBridge.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        observeUiState()
        observeUiActions()
        observeTexts()
        observeUserClickActions()
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Replaces the adapter's items on each emission. Until the view model's load finishes,
            // the first value has an empty item list.
            viewModel.state.collect {
                adapter.submitItems(it.items)
            }
        }
    }

    private fun observeUiActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Events sent while there is no view wait in the view model's channel. They are
            // handled here once the view is created again.
            viewModel.uiActions.collect {
                when (it) {
                    is OpenCargoTrack -> {
                        completeReturnBridge.actionClick(
                            it.title,
                            it.url,
                        )
                    }

                    is CheckoutArgs -> {
                        returnCargoBridge.actionClick(
                            it.title,
                            it.description,
                        )
                    }

                    is LogUtil -> {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }

                    ContinueShopping -> {
                        continueShoppingBridge.actionClick()
                    }
                }
            }
        }
    }

    private fun observeTexts() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.texts.collect {
                adapter.updateTexts(it)
            }
        }
    }

    private fun observeUserClickActions() {
        // Bound to the view's lifecycle and enabled from the start. While the view is up, back no
        // longer pops the screen; it goes to the view model, which answers with ContinueShopping.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.handleAction(ActionCallback)
                }
            },
        )
    }
}
