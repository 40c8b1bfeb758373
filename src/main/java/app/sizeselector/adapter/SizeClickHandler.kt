/*
 * Serves as SizeAdapter's click callback: on a size click it rebinds the SizeComponentView's
 * length text and height list for that size, then forwards the click to onButtonControl. Height
 * clicks in the rebuilt list go to onSizeSelected, and showFlagIcon is passed on as isInCart.
 */
package app.sizeselector.adapter

import android.view.View
import app.decoration.ButtonControlEnum
import app.locale.LocalizedStrings

import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.lcw.feature.view.size.SizeComponentView

internal class SizeClickHandler(
    private val sizeComponentView: SizeComponentView,
    private val stringResourceManager: LocalizedStrings,
    private val onSizeSelected: (HeightComponentUiModel, View, Int) -> Unit,
    private val showFlagIcon: Boolean,
    private val onButtonControl: (SizeComponentUiModel, Int, ButtonControlEnum) -> Unit
) : (SizeComponentUiModel, Int, ButtonControlEnum) -> Unit {
    /**
     * The form SizeComponentView builds: its size click takes (model, View, Int); the click hands
     * on the size, the size component view it sits in and the position (the button state is not
     * part of that shape).
     */
    constructor(
        view: SizeComponentView,
        localizedStringResources: LocalizedStrings,
        onHeightClick: (HeightComponentUiModel, View, Int) -> Unit,
        onSizeClick: (SizeComponentUiModel, View, Int) -> Unit,
        isInCart: Boolean,
    ) : this(view, localizedStringResources, onHeightClick, isInCart, { size, position, _ -> onSizeClick(size, view, position) })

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
            // Passing -1 leaves no height selected after each size click.
            bindHeights(
                heights = size.heights,
                currentHeightSelectedPosition = -1,
                localizedStringResources = stringResourceManager,
                onHeightClick = onSizeSelected,
                sizeComponentUiModel = size,
                isInCart = showFlagIcon
            )
            // Called last, after the view already holds the new length and heights.
            onButtonControl(size, position, buttonControlEnum)
        }
    }
}
