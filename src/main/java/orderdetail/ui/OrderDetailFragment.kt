package orderdetail.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import norbevel.FragmentResultHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.bridge.MultiListenerAdapter
import app.locale.LocalizedStrings
import app.orderdetail.OrderDetailContractsCallBack
import app.orderdetail.OrderDetailInfoCallBack
import app.orderdetail.back.OrderDetailComeBackCallBack
import app.pdf.PdfExportViewModel
import app.priterix.PriteRixResendCallback
import app.store2.LayoutFragmentBase
import app.store2.StoreActionLambda
import app.util.viewBinding
import checkout.help.updateHeader
import checkout.orderdetail.adapter.OrderDetailAdapter
import com.lcw.feature.checkout.domain.model.orderdetail.OrderContractsItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import kotlinx.coroutines.launch
import resourcescreen.ResourceStringScreen
import ui.callback.ActionListener

/**
 * The order detail screen (route ScreenDestination.OrderDetail, layout fragment_order_detail, index
 * 23 of LayoutFragmentBase, which injects its strings): its header with the title and back, and the
 * order's components (rvOrderDetailComponent) as its view model's state gives them. The fragment is
 * the list's listener for its rows (as ViewModelFactory kind 0 builds the adapter); the shipments'
 * taps go to the view model through MultiListenerAdapter.
 */
class OrderDetailFragment : LayoutFragmentBase(23), ResourceStringScreen, ActionListener, OrderDetailComeBackCallBack,
    OrderDetailInfoCallBack, PriteRixResendCallback, OrderDetailContractsCallBack {
    override lateinit var stringResourceManager: LocalizedStrings

    val binding by viewBinding(OrderDetailBindingFactory)

    override val viewModel: OrderDetailViewModel by viewModels()

    /** Where the effects' dialogs send their answers. */
    val stateHolder get() = viewModel

    /** The invoice's PDF export. */
    val cardViewModel: PdfExportViewModel by viewModels()

    /** The invoice text to export once the storage permission is answered. */
    var invoicePdfText: String? = null

    /** Asks for the storage permission; its answer exports the invoice. */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { cardViewModel.exportPdf() }

    val navController get() = findNavController()

    private val adapter by lazy {
        OrderDetailAdapter(this, this, this, MultiListenerAdapter(viewModel, 0), this, this, StoreActionLambda(this, 21))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerComponentView.updateHeader(OrderDetailViewState(stringResourceManager).title) {
            onBackClick()
        }
        binding.rvOrderDetailComponent.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    @Suppress("UNCHECKED_CAST")
                    adapter.submitList(state.orderDetailComponent as List<OrderDetailComponentUiModel>)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.effects.collect(OrderEffectHandler(this@OrderDetailFragment)) }
        }
        // The address edit screen's answer: the order's address changed.
        setFragmentResultListener("ADDRESS_RESULT_TAG") { key, bundle -> FragmentResultHandler(this, 5)(key, bundle) }
    }

    override fun onBackClick() = navigator.navigateUp(findNavController())

    /** The address change row: the order's address edit screen. */
    override fun onAction() {
        navigator.navigate(findNavController(), viewModel.onAddressChangeClick())
    }

    override fun onCopyClick(view: View, text: String?, getString: (Int) -> String) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    override fun resendClick() = viewModel.onResendClick()

    override fun onContractClick(contract: OrderContractsItemUiModel) = Unit
}
