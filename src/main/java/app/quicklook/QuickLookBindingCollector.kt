/*
 * Writes each emitted state into the fragment's view binding. The view-state path sets the
 * subtitle, the add-to-cart button and the footer link. The UI-state path fills the product texts,
 * header, price pair, image list, size view and footer button. Both paths read the binding through
 * fragment.getBinding() at call time, and size and height clicks go back to the fragment through
 * SizeCallbackAdapter.
 */
package app.quicklook

import android.view.View
import com.lcw.widget.LcwButtonPrimary
import com.belrator.android.R
import header.HeaderType
import images.ImageListAdapter
import text.TextResolver
import viewext.setTextColorRes

/**
 * Binds the quick look screen: mode 0 renders a [QuickLookViewState],
 * any other mode renders a [QuickLookUiState].
 */
class QuickLookBindingCollector(
    private val mode: Int,
    private val fragment: QuickLookFragment
) : suspend (Any) -> Unit {

    override suspend fun invoke(state: Any) {
        when (mode) {
            // The cast is not checked against mode, so a state of the other type throws
            // ClassCastException here.
            0 -> bindViewState(state as QuickLookViewState)
            else -> bindUiState(state as QuickLookUiState)
        }
    }

    private fun bindViewState(state: QuickLookViewState) {
        val binding = fragment.getBinding()
        binding.subtitleText.setText(state.colorLabel)

        val addToCartLabel = state.addToCartLabel
        // The same label doubles as the content description, so a screen reader announces exactly
        // the text the button shows.
        binding.button.apply {
            setText(addToCartLabel)
            contentDescription = addToCartLabel
        }

        fragment.getBinding().footer.setTextAndClick(
            TextResolver.resolve(state.goToProductDetailLabel),
            ResultCallback(fragment, 0)
        )
    }

    private fun bindUiState(state: QuickLookUiState) {
        val binding = fragment.getBinding()
        val product = state.quickLookUiModel

        binding.oldPriceText.setText(product.brandName)

        binding.descriptionText.setText(product.description)

        // Header alanı
        binding.header.updateHeader(
            state.headerTitle,
            actionModel = ResultCallback(fragment, 1),
            shouldShowBackButton = false
        )
        // For CLOSE the header type is not set, so the header keeps whatever type it already had.
        if (state.headerType != HeaderType.CLOSE) {
            binding.header.setHeaderType(state.headerType)
        }

        binding.titleText.setText(product.color)

        val discountedPrice = state.discountedPrice
        val price = state.price

        // With price 79,99 and discountedPrice 49,99, actionText shows 79,99 and priceText shows
        // 49,99 in red. With an empty discountedPrice, actionText is gone and priceText shows
        // 79,99 in black.
        binding.actionText.apply {
            visibility = if (discountedPrice.isNotEmpty()) View.VISIBLE else View.GONE
            setText(price)
        }
        binding.priceText.apply {
            setText(discountedPrice.ifEmpty { price })
            setTextColorRes(
                if (discountedPrice.isNotEmpty()) R.color.lcwNewRed
                else R.color.lcwNewBlack
            )
        }

        (fragment.adapterLazy.value as ImageListAdapter).submitImages(product.imageList)

        val sizeView = fragment.getBinding().sizeView
        // Sizes are mapped one by one in list order, so an empty sizeList gives sizeView an empty
        // list.
        val sizes = product.sizeList.map { fragment.quickLookSizeComponentMapper.map(it) }
        val selectedSize = fragment.presenter.size
        // Index 0 makes the adapter call the fragment's onSizeClick with the three arguments it
        // receives. Index 1 below does the same for onHeightClick.
        val onSizeClick = SizeCallbackAdapter(
            3, fragment, QuickLookFragment::class.java, "onSizeClick",
            "onSizeClick(Lcom/lcw/feature/view/size/SizeComponentUiModel;ILcom/lcw/widget/util/ButtonControlEnum;)V",
            0, 0
        )
        val onHeightClick = SizeCallbackAdapter(
            3, fragment, QuickLookFragment::class.java, "onHeightClick",
            "onHeightClick(Lcom/lcw/feature/view/size/HeightComponentUiModel;ILcom/lcw/widget/util/ButtonControlEnum;)V",
            0, 1
        )
        val sizePosition = PositionReference(
            0, fragment, QuickLookFragment::class.java, "getSizePosition", "getSizePosition()I", 0, 0
        )
        val heightPosition = PositionReference(
            0, fragment, QuickLookFragment::class.java, "getHeightPosition", "getHeightPosition()I", 0, 1
        )
        val stringResourceManager = fragment.stringResourceManager
        sizeView.bind(
            sizes,
            selectedSize,
            onSizeClick,
            onHeightClick,
            sizePosition,
            heightPosition,
            stringResourceManager,
            true,
            true,
            fragment,
            false
        )

        val footer = fragment.getBinding().footer
        // The footer's inner button must be an LcwButtonPrimary, or the cast on the next line
        // throws.
        val footerText = TextResolver.resolve(state.addToCartButtonText)
        (footer.binding.button as LcwButtonPrimary).setText(footerText)
        // Enabled and error state are applied from every UI state, so the footer always matches
        // the latest emission.
        fragment.getBinding().footer.setEnabled(state.buttonEnable)
        fragment.getBinding().footer.setError(state.buttonError)
    }
}
