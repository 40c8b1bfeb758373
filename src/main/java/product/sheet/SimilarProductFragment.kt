package product.sheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.MessagingComponent
import app.mapper2.ModelMapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.navigation.ScreenDestination
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import product.dto.ProductDto
import similarproduct.SimilarProductActionListener

/**
 * The similar products sheet: the products it is opened with ("SIMILAR_PRODUCT_LIST"), one row
 * each, under the list name its analytics events carry ("CUSTOM_ITEM_LIST_NAME"). Its view model,
 * SimilarProductListViewModel, lists them, takes a row's heart and opens a tapped product.
 */
class SimilarProductFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /** The sheet's view model (b) while it is bound, as the rows' favourite taps reach it. */
    val viewModel = ViewModelRef()

    class ViewModelRef {
        @JvmField var b: SimilarProductActionListener? = null
    }

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The view models come from the app's graph, with the sheet's arguments as their saved state. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = ViewModelProvider(this)[SimilarProductListViewModel::class.java]
        viewModel.b = model
        val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        rows.addView(TextView(requireContext()).apply { text = model.viewStateFlow.value.similarProductsTitle })
        model.uiState.value.productList.forEachIndexed { position, product ->
            val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
            row.addView(TextView(requireContext()).apply {
                text = titleOf(product)
                setOnClickListener { model.onEvent(OpenProductDetailAction(product)) }
            })
            row.addView(CheckBox(requireContext()).apply {
                isChecked = product.favourite
                contentDescription = titleOf(product)
                setOnClickListener { model.onEvent(AddOrRemoveFavoriteAction(product, position)) }
            })
            rows.addView(row)
        }
        rows.addView(Button(requireContext()).apply {
            text = model.viewStateFlow.value.cancelLabel
            setOnClickListener { dismiss() }
        })
        return rows
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel.b as SimilarProductListViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            model.navigationFlow.collect { result ->
                val navigator = (generatedComponent() as MessagingComponent).graph.navigator()
                navigator.navigate(findNavController(), ScreenDestination.ProductDetail(result.item.modelId, result.item.optionId))
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        viewModel.b = null
        super.onDestroyView()
    }

    private fun titleOf(product: ProductItemUiModel): String = product.title.ifEmpty { product.optionProductTitle }

    companion object {
        /**
         * The sheet for [productList], its analytics under [customItemListName]. The callers' product
         * boxes and cards are taken as the list items the sheet's view model reads.
         */
        fun create(customItemListName: String?, productList: ArrayList<out Parcelable>): SimilarProductFragment =
            SimilarProductFragment().apply {
                arguments = bundleOf("CUSTOM_ITEM_LIST_NAME" to customItemListName, "SIMILAR_PRODUCT_LIST" to ArrayList(productList.map(::listItemOf)))
            }

        private fun listItemOf(product: Parcelable): ProductItemUiModel = when (product) {
            is ProductBoxUiModel -> ModelMapper().toProductItem(
                ProductDto(title = product.title, modelId = product.modelId, optionId = product.optionId, supplierId = product.supplierId, optionRef = product.optionRef, imageUrl = product.imageUrl, favourite = product.isFavorite)
            )
            is ScrollableProductCardUiModel -> ModelMapper().toProductItem(
                ProductDto(title = product.description, modelId = product.modelId, optionId = product.optionId, supplierId = product.supplierId, optionRef = product.optionRef, imageUrl = product.imageUrl)
            )
            else -> product as ProductItemUiModel
        }
    }
}
