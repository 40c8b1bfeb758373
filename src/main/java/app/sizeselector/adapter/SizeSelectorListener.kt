package app.sizeselector.adapter

import app.decoration.ButtonControlEnum
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel

/** A screen with a size list: the size or length chosen, and the current choice. */
interface SizeSelectorListener {
    fun onHeightSelected(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum)
    fun onSizeSelected(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum)
    fun getSize(): SizeComponentUiModel?
    fun getSelectedSizePosition(): Int
    fun getSelectedHeightPosition(): Int

    /** The product detail screen's name for the size position. */
    fun getSelectedSizeIndex(): Int = getSelectedSizePosition()
}
