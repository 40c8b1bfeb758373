package app.productcolor

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A product's colour choice: the id of the colour option last selected in its colour list. */
class ProductColorViewModel : ViewModel() {

    private val _selectedColorId = MutableStateFlow<Long?>(null)
    val selectedColorId: StateFlow<Long?> = _selectedColorId.asStateFlow()

    fun onColorSelected(colorId: Long) {
        _selectedColorId.value = colorId
    }
}
