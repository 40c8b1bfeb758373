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

/**
 * Bottom sheet that lists product boxes. All ProductBoxListener callbacks go straight to
 * bottomSheetActions.
 */
class ProductShowcaseSheet : LayoutFragmentBase(23), ProductBoxListener {

    lateinit var localizedStrings: LocalizedStrings

    private val multiClickListener = MultiClickListener()
    private val bottomSheetActions = BottomSheetActions()
    private val multiHandler = MultiHandler()
    private val basketSessionContext = BasketSessionContext()

    override val viewModel: FavoritesViewModel by viewModels()

    val binding: BottomSheetShowcaseBinding by viewBinding(BottomSheetShowcaseBinding::bind)

    /**
     * Lazy, so the adapter is built on first use with this sheet as its listener.
     */
    private val productAdapter by lazy { BottomSheetActions(this, 1).invoke() as ScrollableProductCardAdapter }

    // Braces end the declaration: a companion object's name may follow on the next line.
    companion object {}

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

    /**
     * Clears the view model from every helper so none of them keeps it after the fragment is
     * destroyed. onViewCreated sets them again.
     */
    override fun onDestroy() {
        super.onDestroy()

        bottomSheetActions.viewModel = null
        multiHandler.viewModel = null
        multiClickListener.viewModel = null
        basketSessionContext.viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the sheet was shown without an arguments bundle.
        val bundle = requireArguments()

        binding.recyclerView.adapter = productAdapter
        // A missing title shows as an empty string.
        binding.actionButton.text = bundle.getString("BUTTON_TITLE", "")
        binding.headerView.updateHeader(bundle.getString("PAGE_TITLE", ""), onBackClick = { dismiss() })

        // The typed getParcelableArrayList exists only from API 33 (TIRAMISU). Older versions need
        // the untyped call.
        val items = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelableArrayList<ProductBoxUiModel>("list")
        else
            bundle.getParcelableArrayList("list", ProductBoxUiModel::class.java)

        // With no "list" argument the adapter keeps whatever it already had.
        items?.let { productAdapter.submit(it) }

        // Helpers get the view model only after the view exists. onDestroy clears them.
        bottomSheetActions.viewModel = viewModel
        multiClickListener.viewModel = viewModel
        multiHandler.viewModel = viewModel
        basketSessionContext.viewModel = viewModel

        viewLifecycleOwner.lifecycleScope.launch {}

        binding.actionButton.setOnClickListener {}
    }
}

/** The sheet's header: its title, and a back button that runs [onBackClick]. */
private fun HeaderComponentView.updateHeader(title: String, onBackClick: () -> Unit) =
    setHeaderContent(title, onBackClick)
