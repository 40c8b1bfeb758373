package app.sizeselector.adapter

import app.decoration.ButtonControlEnum
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel

/** The size presenter's side of a size list: its taps, and the current choice read back by index. */
interface SizeSelectionListener {
    fun onHeightClick(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum)
    fun onSizeClick(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum)
    fun getSize(): SizeComponentUiModel?
    fun getSelectedSizeIndex(): Int
    fun getSelectedHeightIndex(): Int
}
