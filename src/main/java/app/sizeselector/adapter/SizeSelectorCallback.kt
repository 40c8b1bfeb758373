package app.sizeselector.adapter

import app.decoration.ButtonControlEnum
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel

/** Takes a size list's taps to a view model, and reads its current choice back. */
interface SizeSelectorCallback {
    fun onHeightClick(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum)
    fun onSizeClick(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum)
    fun getSize(): SizeComponentUiModel?
    fun getSelectedSizePosition(): Int
    fun getSelectedHeightPosition(): Int
}
