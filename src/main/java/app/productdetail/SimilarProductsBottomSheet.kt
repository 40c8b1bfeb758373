package app.productdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.viewBinding
import app.quicklook.LayoutFragmentBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.quicklook.QuickLookFragment
import com.belrator.android.R
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import lottie.listener.PopupDialogFragment
import app.productbox.SliderEventListener

/**
 * Shows the similar-products sheet and forwards every product-box callback to the adapter.
 */
class SimilarProductsBottomSheet : LayoutFragmentBase(9), SliderEventListener {

    private val adapter = SliderEventRouter(0)

    override val viewModel: SimilarProductsViewModel by viewModels()

    private val binding by viewBinding(SimilarProductsBinder::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the collectors below start, so events reach an adapter that already
        // holds the view model.
        adapter.delegate = viewModel

        // Each flow gets its own coroutine because collect suspends. They are tied to the view
        // lifecycle, so collection stops before the binding goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { binding.header.setTitle(it.tvTitle) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { binding.zentaRo.setProducts(it.similarProduct, this@SimilarProductsBottomSheet) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { handleEvent(it) }
        }

        // Deferred until after layout so the sheet opens fully expanded rather than at its peek
        // height.
        view.post {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The view model's one-off events: a product opens its page and a quick look its sheet (shown
     * on the parent's manager, so it stays), each closing this sheet; an info dialog shows over it;
     * a refused favourite tap shows the kept state again on its box.
     */
    private fun handleEvent(event: UiEvent) {
        when (event) {
            is NavigateToProductDetail -> {
                navigator.navigate(navController, ScreenDestination.ProductDetail(event.modelId, event.optionId))
                dismiss()
            }

            is NavigateToQuickLook -> {
                QuickLookFragment.newQuickLookFragment(
                    event.quickLookUiModel,
                    event.title,
                    customListName = event.customItemListName,
                    customListId = event.customItemListId,
                ).show(parentFragmentManager, "QuickLookFragment")
                dismiss()
            }

            is ShowInfoDialog -> PopupDialogFragment().apply {
                arguments = bundleOf(
                    "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                        buttonText = event.buttonText,
                        description = event.message,
                        image = null,
                        iconDrawable = R.drawable.ic_pop_up_black_warning,
                    )
                )
            }.show(childFragmentManager, "PopupDialog")

            is RevertStatusFavorite -> binding.zentaRo.refreshItem(event.position, adapter.isFavorite(event.optionId))
        }
    }

    /** Drops the view model that the product boxes' router holds. */
    fun releaseAdapter() {
        adapter.delegate = null
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than onDestroyView, so the stored list survives a view
        // recreation while the fragment lives.
        viewModel.tempStore.clear()
        super.onDestroy()
    }

    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) = adapter.onFavoriteClick(productBoxUiModel)

    override fun isFavorite(productId: Long): Boolean = adapter.isFavorite(productId)

    override fun onItemClick(productBoxUiModel: ProductBoxUiModel, position: Int) = adapter.onItemClick(productBoxUiModel, position)

    override fun onAddToCart(productBoxUiModel: ProductBoxUiModel) = adapter.onAddToCart(productBoxUiModel)

    override fun onDismiss() = adapter.onDismiss()

    /** A box's tap of the personalization widget (FunctionReferenceAdapter kinds 7 and 24): the product's page. */
    fun onProductClick(productBoxUiModel: ProductBoxUiModel) = viewModel.handleAction(
        OnProductDetailClick(productBoxUiModel.optionId, productBoxUiModel.modelId, productBoxUiModel.title, productBoxUiModel.productEventInfo)
    )

    /** A box's quick look of the widget (FunctionReferenceAdapter kinds 6 and 25). */
    fun onQuickLookClick(productBoxUiModel: ProductBoxUiModel) = viewModel.handleAction(OnQuickLookClick(productBoxUiModel))

    /** Whether the widget's box of option [optionId] shows as a favourite (FunctionReferenceAdapter kinds 8 and 26). */
    fun isFavoriteItem(optionId: Long): Boolean = adapter.isFavorite(optionId)

    companion object
}
