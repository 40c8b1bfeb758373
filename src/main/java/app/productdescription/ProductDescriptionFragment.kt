/*
 * Shows a product's description and routes its two buttons to navigation. State flows one way: the
 * view model's uiState fills the info text and three list adapters. Clicks go the other way: each
 * button sends an action to viewModel.onAction, the view model puts an event into eventFlow, and
 * bottomSheetHandler turns that event into a navigation call. Both collectors run in the view's
 * lifecycle scope, so they stop when the view is destroyed and start again on the next
 * onViewCreated.
 */
package app.productdescription

import androidx.recyclerview.widget.ConcatAdapter as CompositeAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lcw.feature.precheckout.presentation.databinding.FragmentProductDescriptionBinding
import com.belrator.android.R
import app.checkout.address.HiltBaseFragment
import kotlinx.coroutines.launch
import productui.adapter.SubPropertiesAdapter
import productui.adapter.SupplierInfoAdapter
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import product.washcare.WashCareAdapter

class ProductDescriptionFragment : HiltBaseFragment(29) {
    val binding: FragmentProductDescriptionBinding by viewBinding(ProductDescriptionBindingFunction)
    override val viewModel: ProductDescriptionViewModel
        by viewModels()

    /**
     * The adapters are fields created lazily on the fragment, so the same instances are reused
     * when the view is recreated.
     */
    private val productPropertiesAdapter: SubPropertiesAdapter by lazy { SubPropertiesAdapter(plainText = false) }
    private val supplierAdapter: SupplierInfoAdapter by lazy { SupplierInfoAdapter() }
    private val productWashAdapter: WashCareAdapter by lazy { WashCareAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                state.productDescription.run {
                    binding.tvInfoPropertiesText.text = productInfoText
                    productPropertiesAdapter.submitList(subPropertiesProductDescUiModelList.toMutableList())
                    supplierAdapter.submitList(
                        supplierInfoUiModel.toMutableList().apply {
                            // apply returns the list itself, so the supplier title is shown only
                            // when the list it decides on is not empty, and that same list is the
                            // one submitted.
                            if (isNotEmpty()) {
                                binding.tvSupplierTitle.isVisible = true
                                binding.tvSupplierTitle.text = getSuplierTitle
                            } else {
                                binding.tvSupplierTitle.isVisible = false
                            }
                        })
                    productWashAdapter.submitList(washCareWithIconsListCaChe)
                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { bottomSheetHandler(it) }
        }
        // ConcatAdapter puts the supplier rows first, then the property rows, in one list.
        binding.recyclerView.adapter = CompositeAdapter(supplierAdapter, productPropertiesAdapter)
        binding.washCareRecycler.adapter = productWashAdapter

        // Clicks closer together than 600 ms are dropped. The view model maps this action to
        // AddressListEvent, which opens the size guide.
        binding.backButton.setDebouncedClickListener(600L) {
            viewModel.onAction(AmountInfoDtoSerializer())
        }
        // The view model maps BasketArgs to a WebViewState built from the wash-clothes url and
        // title.
        binding.shareButton.setDebouncedClickListener(600L) {
            viewModel.onAction(BasketArgs())
        }
    }

    /**
     * The parameter is Any because the view model's channel carries Any. AddressListEvent is
     * matched by equality and WebViewState by type, and every other value is ignored.
     */
    private fun bottomSheetHandler(productDescriptionEvent: Any) {
        when (productDescriptionEvent) {
            AddressListEvent -> {
                val action =
                    ProductDescriptionFragmentDirections.actionProductDescriptionFragmentToWebview(
                        getString(R.string.product_size_guide),
                        productSizeGuideUrl = viewModel.uiState.value.productDescription.sizeGuide
                    )
                findNavController().navigate(action)
            }

            is WebViewState -> {
                val action =
                    ProductDescriptionFragmentDirections.actionProductDescriptionFragmentToProductWebFragment(
                        productDescriptionEvent.webviewUrl,
                        header = productDescriptionEvent.title
                    )
                findNavController().navigate(action)
            }

            else -> Unit
        }

    }

}
