/*
 * Shows a product's quick look sheet. While the view is at least STARTED, the fragment collects
 * several view model flows: they fill the adapter's component list and basket products, and set
 * the title, colour, price and main button text. When the model becomes a no-stock product, the
 * sheet dismisses itself. Size and height choices that arrive through SizeSelectorListener go on
 * to presenter, which also gets each non-null basket state and, once a view exists, the view model
 * and mapper. onDestroyView takes the view model back out of presenter and clears two saved-state
 * keys, and onDismiss runs the listener a caller set, if any.
 */
package app.quicklook

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.DependencyProvider
import app.quicklook.adapter.QuickLookAdapter
import app.sizeselector.adapter.SizeSelectorListener
import app.checkout.mapping.CommerceModelMapper
import app.core2.CommonHelper
import app.decoration.ButtonControlEnum
import app.header.HeaderType
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import com.lcw.feature.databinding.FragmentQuickLookBinding
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import com.belrator.android.R

class QuickLookFragment : LayoutFragmentBase(0),
    SizeSelectorListener {

    companion object {

        /** The helper its callers hand to CommonHelper's quick look factories as the companion. */
        @JvmField
        val listSpacing = CommonHelper(0)

        /**
         * Stores every argument under a fixed string key, including the null ones, so the bundle
         * always holds all five keys; the header type defaults to CLOSE.
         */
        fun newQuickLookFragment(
            quickLookUiModel: com.lcw.feature.product.domain.model.product.QuickLookUiModel?,
            quickLookHeaderTitle: String,
            quickLookHeaderType: HeaderType = HeaderType.CLOSE,
            customListName: String? = null,
            customListId: String? = null
        ): QuickLookFragment =
            QuickLookFragment().apply {
                arguments = bundleOf(
                    Pair("KEY_QUICK_LOOK_MODEL", quickLookUiModel),
                    Pair("KEY_QUICK_LOOK_HEADER_TITLE", quickLookHeaderTitle),
                    Pair("KEY_QUICK_LOOK_HEADER_TYPE", quickLookHeaderType),
                    Pair("KEY_CUSTOM_ITEM_LIST_NAME", customListName),
                    Pair("KEY_CUSTOM_ITEM_LIST_ID", customListId)
                )
            }

        /**
         * The product list's form: the quick look of model [modelId] in colour [optionId], for which
         * no model is loaded yet; the ids go with the arguments.
         */
        fun newQuickLookFragment(modelId: Long, optionId: Long): QuickLookFragment =
            newQuickLookFragment(null, "").apply {
                // putAll adds to the bundle the main factory built rather than replacing it, so
                // modelId and optionId sit next to a null model and an empty title.
                requireArguments().putAll(bundleOf(Pair("modelId", modelId), Pair("optionId", optionId)))
            }

        /** newQuickLookFragment with the close header, under the names its callers pass. */
        fun newQuickLookFragmentWithDefaults(
            quickLookProduct: com.lcw.feature.product.domain.model.product.QuickLookUiModel?,
            headerTitle: String,
            customListName: String? = null,
            customListId: String? = null
        ): QuickLookFragment = newQuickLookFragment(
            quickLookProduct, headerTitle, customListName = customListName, customListId = customListId
        )
    }

    lateinit var dependencyProvider: DependencyProvider

    /**
     * Must be set before onViewCreated, which reads it into presenter; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickLookSizeComponentMapper: CommerceModelMapper

    /**
     * Not cleared after it runs, so every onDismiss calls it again; null means nothing runs.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Also read from outside the fragment: ReferenceInvoker's cases 0 and 1 call its index getters
     * through a bound QuickLookFragment.
     */
    val presenter = SizeSelectionCallback(0)

    override val viewModel: QuickLookViewModel by viewModels()

    private val binding by viewBinding(FragmentQuickLookBinding::bind)

    /**
     * Belongs to the fragment rather than the view, so a recreated view's list gets the same
     * adapter instance.
     */
    private val quickLookAdapter by lazy { QuickLookAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector has its own coroutine; repeatOnLifecycle cancels the block when the view
        // drops below STARTED and runs it again from the start when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state only ends this emission's lambda through return@collect, and
                // collection goes on with the next value.
                viewModel.basket.collect { cartQuickLookStateModel ->
                    presenter.onDataLoad(cartQuickLookStateModel ?: return@collect)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.quickLookUiModel.collect { quickLookUiModel ->
                    when (quickLookUiModel) {
                        is QuickLookUiModel.CartProduct ->
                            with(quickLookAdapter) {
                                // toMutableList gives the adapter a new list on every CartProduct
                                // emission, and both listeners are set again each time as well.
                                submitList(quickLookUiModel.quickLookComponentList.toMutableList())
                                setListener(viewModel)
                                setListener(this@QuickLookFragment)
                            }

                        is QuickLookUiModel.NoStockProduct -> dismiss()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.basketProducts.collect { products ->
                    quickLookAdapter.setBasketProducts(products)
                }
            }
        }

        // The product's name, colour and price; the add button asks for a size while none is chosen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    val product = state.quickLookUiModel
                    binding.tvProductTitle.text = product.title
                    // The label comes from stringState's current value at each uiState emission,
                    // so a change to stringState alone doesn't refresh this text.
                    binding.tvColorTitle.text = viewModel.stringState.value.colorLabel
                    binding.tvColor.text = product.color
                    // The sale price wins unless it is empty; for example, salePrice "" and price
                    // "49.99" shows "49.99".
                    binding.tvPrice.text = product.price.salePrice.ifEmpty { product.price.price }
                    // The label is selectSize for CHOOSE_SIZE, similarProducts for SIMILAR_STROKE
                    // and the add-to-cart label for any other value, but every case sends the same
                    // MainButtonClick event.
                    val choose = state.buttonControlEnum == ButtonControlEnum.CHOOSE_SIZE
                    binding.fvQuickLook.setTextAndClick(
                        if (choose) viewModel.stringResourceManager.getString(R.string.selectSize)
                        else if (state.buttonControlEnum == ButtonControlEnum.SIMILAR_STROKE) viewModel.stringResourceManager.getString(R.string.similarProducts)
                        else viewModel.stringState.value.addToCartLabel
                    ) { viewModel.onEvent(MainButtonClick) }
                }
            }
        }

        // The collector blocks only run once the view reaches STARTED, after onViewCreated
        // returns, so the adapter is attached before the first submitList.
        binding.list.adapter = quickLookAdapter

        binding.button.setDebouncedClickListener(600L) {
            dismiss()
        }

        // presenter holds the view model only between here and onDestroyView; the mapper is read
        // here, so it must already be injected.
        val quickLookViewModel = viewModel
        val mapper = quickLookSizeComponentMapper
        presenter.viewModel = quickLookViewModel
        presenter.mapper = mapper

        // Collected on the view's scope, so it stops when the view is destroyed. The sheet's
        // events (the size added, no stock, the product page, similar products, a scroll) go to
        // UiEventCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the other collectors, this one isn't inside repeatOnLifecycle, so events are
            // handled while the view is stopped too; filterIsInstance drops any emission that
            // isn't a UiEvent.
            viewModel.eventFlow.filterIsInstance<UiEvent>()
                .collect(UiEventCollector(this@QuickLookFragment, null) as suspend (UiEvent) -> Unit)
        }
    }

    override fun onDestroyView() {
        // Done before super so that presenter stops pointing at the view model as this view goes
        // away; the two saved-state entries are removed before any new view is created.
        presenter.viewModel = null
        viewModel.savedStateHandle.let { handle ->
            handle.remove<Any>("KEY_NO_STOCK_MODEL")
            handle.remove<Any>("KEY_QUICK_LOOK_BASKET")
        }

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.let { listener ->
            listener.invoke()
        }
    }

    /**
     * These delegate to presenter, so calls through SizeSelectorListener and direct presenter
     * calls see the same selection.
     */
    override fun getSize(): SizeComponentUiModel? = presenter.getSize()
    override fun getSelectedSizePosition(): Int = presenter.getSelectedSizeIndex()
    override fun getSelectedHeightPosition(): Int = presenter.getSelectedHeightIndex()

    /** [SizeSelectorListener] interface functions */

    override fun onSizeSelected(
        size: SizeComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    ) {
        // The button enum is passed through unchanged, so presenter alone decides what it means.
        presenter.onSizeClick(size, position, buttonControlEnum)
    }

    override fun onHeightSelected(
        height: HeightComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    )
    {
        presenter.onHeightClick(height, position, buttonControlEnum)
    }
}
