package app.sizeselector.adapter

import android.view.View
import app.decoration.ButtonControlEnum
import app.locale.LocalizedStrings

import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.lcw.feature.view.size.SizeComponentView

/**
 * Size click handler: refreshes the length and height views for the clicked size, then forwards
 * the click.
 */
internal class SizeClickHandler(
    private val sizeComponentView: SizeComponentView,
    private val stringResourceManager: LocalizedStrings,
    private val onSizeSelected: (HeightComponentUiModel, View, Int) -> Unit,
    private val showFlagIcon: Boolean,
    private val onButtonControl: (SizeComponentUiModel, Int, ButtonControlEnum) -> Unit
) : (SizeComponentUiModel, Int, ButtonControlEnum) -> Unit {
    override fun invoke(
        size: SizeComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    ) {
        with(sizeComponentView) {
            bindLength(
                size,
                stringResourceManager,
            )
            // Heights are rebound with none selected, so choosing a size clears any earlier height
            // choice.
            bindHeights(
                heights = size.heights,
                currentHeightSelectedPosition = -1,
                localizedStringResources = stringResourceManager,
                onHeightClick = onSizeSelected,
                sizeComponentUiModel = size,
                isInCart = showFlagIcon
            )
            // Forwarded last, after the view already shows the new size's heights.
            onButtonControl(size, position, buttonControlEnum)
        }
    }
}
