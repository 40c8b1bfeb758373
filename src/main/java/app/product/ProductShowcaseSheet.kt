/*
 * A bottom sheet that lists product cards passed in through its arguments, under a header title
 * and above an action button. newInstance packs the cards and texts into the arguments bundle, and
 * onViewCreated reads them back and fills the adapter. It also hands the shared FavoritesViewModel
 * to the four helper objects and collects the view model's effect flow while the view exists. The
 * card callbacks send OpenProductDetail or ProductSwiped actions to the view model. The favorite,
 * click and impression callbacks are forwarded to bottomSheetActions. onDestroy takes the view
 * model back from the helpers.
 */
package app.product

import app.product.BottomSheetActions
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import basket.BasketSessionContext
import com.lcw.feature.precheckout.presentation.databinding.BottomSheetShowcaseBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import favorites.ui.FavoritesViewModel
import app.oblevia.MultiClickListener
import app.media4.MultiHandler
import kotlinx.coroutines.launch
import productbox.ProductBoxListener
import app.ixtador.ScrollableProductCardAdapter
import app.locale.LocalizedStrings
import app.util.viewBinding
import com.lcw.feature.view.header.HeaderComponentView
import androidx.core.os.bundleOf
import app.dispatch9.ActionClickListener
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import favorites.ui.OpenProductDetail
import favorites.ui.ProductSwiped
import kotlinx.coroutines.flow.collectLatest

class ProductShowcaseSheet : LayoutFragmentBase(23), ProductBoxListener {

    /**
     * lateinit with no assignment in this class, so something must set it before it is first read;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var localizedStrings: LocalizedStrings

    /**
     * These four helpers receive the view model in onViewCreated and lose it in onDestroy, so they
     * can reach it only between those two calls.
     */
    private val multiClickListener = MultiClickListener()
    private val bottomSheetActions = BottomSheetActions()
    private val multiHandler = MultiHandler()
    private val basketSessionContext = BasketSessionContext()

    /**
     * Scoped to this fragment and created on first access, so the same instance is shared by the
     * helpers and the effect collector.
     */
    override val viewModel: FavoritesViewModel by viewModels()

    val binding: BottomSheetShowcaseBinding by viewBinding(BottomSheetShowcaseBinding::bind)

    /**
     * Built once, on first access in onViewCreated, and cast to ScrollableProductCardAdapter;
     * later view recreations reuse the same adapter instance.
     */
    private val productAdapter by lazy { BottomSheetActions(this, 1).invoke() as ScrollableProductCardAdapter }

    companion object {
        /**
         * The sheet of [list] (the home showcase's pinned products as cards) under [pageTitle], with
         * [buttonTitle] on its button, which hands [itemRedirectUrl] back to the home tab.
         */
        fun newInstance(list: ArrayList<ScrollableProductCardUiModel>, pageTitle: String, buttonTitle: String, itemRedirectUrl: String) =
            ProductShowcaseSheet().apply {
                // These keys must match the ones onViewCreated reads; a mismatch gives an empty
                // title, an empty button text, or no cards.
                arguments = bundleOf("list" to list, "PAGE_TITLE" to pageTitle, "BUTTON_TITLE" to buttonTitle, "ITEM_REDIRECT_URL" to itemRedirectUrl)
            }
    }

    /** A card tapped, or its similar-products button (BottomSheetActions' references): the product's page opens. */
    fun onProductCardCallback(card: ScrollableProductCardUiModel) = viewModel.processAction(OpenProductDetail(card))

    /**
     * The similar-products button routes exactly like a card tap.
     */
    fun onSimilarProductClick(card: ScrollableProductCardUiModel) = viewModel.processAction(OpenProductDetail(card))

    /** A card's add-to-basket button or size: its page opens, where the size is chosen. */
    fun onAddToCardCallback(card: ScrollableProductCardUiModel) = viewModel.processAction(OpenProductDetail(card))

    /**
     * A size tap routes exactly like the add-to-basket button.
     */
    fun onSizeClickCallback(card: ScrollableProductCardUiModel) = viewModel.processAction(OpenProductDetail(card))

    /**
     * Sent when a card's swipe hint animation has played, so the view model can record it.
     */
    fun onSwipeAnimationShown() = viewModel.processAction(ProductSwiped)

    /**
     * An option id goes through the same favorite lookup as a product id.
     */
    override fun isFavoriteById(optionId: Long): Boolean = isFavorite(optionId)

    override fun isFavorite(productId: Long): Boolean {
        return bottomSheetActions.isFavorite(productId)
    }

    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) {
        bottomSheetActions.onFavoriteClick(productBoxUiModel)
    }

    override fun onProductClick(productBoxUiModel: ProductBoxUiModel) {
        bottomSheetActions.onProductClick(productBoxUiModel)
    }

    override fun onProductImpression(productBoxUiModel: ProductBoxUiModel, position: Int, index: Int) {
        bottomSheetActions.onProductImpression(productBoxUiModel, position, index)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy, so the helpers stop holding the view model once the fragment
        // is gone.
        bottomSheetActions.viewModel = null
        multiHandler.viewModel = null
        multiClickListener.viewModel = null
        basketSessionContext.viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws IllegalStateException if the sheet has no arguments bundle.
        val bundle = requireArguments()

        binding.recyclerView.adapter = productAdapter
        // A missing key gives an empty label rather than null.
        binding.actionButton.text = bundle.getString("BUTTON_TITLE", "")
        // The header's back button closes the sheet.
        binding.headerView.updateHeader(bundle.getString("PAGE_TITLE", ""), onBackClick = { dismiss() })

        // From API 33 the typed getter is used; older releases only have the untyped one.
        val items = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelableArrayList<ScrollableProductCardUiModel>("list")
        else
            bundle.getParcelableArrayList("list", ScrollableProductCardUiModel::class.java)

        // If the "list" key is absent the adapter stays empty.
        items?.let { productAdapter.submit(it) }

        bottomSheetActions.viewModel = viewModel
        multiClickListener.viewModel = viewModel
        multiHandler.viewModel = viewModel
        basketSessionContext.viewModel = viewModel

        // The collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. collectLatest cancels a handler still running for an older effect when a
        // newer effect arrives.
        viewLifecycleOwner.lifecycleScope.launch { 
            // The view model's navigation actions (the quick look, a product's page), as the handler takes them.
            @Suppress("UNCHECKED_CAST")
            viewModel.favoriteViewEffectFlow.collectLatest(QuickLookEffectHandler(this@ProductShowcaseSheet, null) as suspend (favorites.ui.FavoriteAction) -> Unit)
        }

        binding.actionButton.setOnClickListener(ActionClickListener(this, 3))
    }
}

/** The sheet's header: its title, and a back button that runs [onBackClick]. */
private fun HeaderComponentView.updateHeader(title: String, onBackClick: () -> Unit) =
    setHeaderContent(title, onBackClick)
