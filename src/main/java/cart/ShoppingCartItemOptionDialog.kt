package cart

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What the quick look sheet reports back: whether the item was added, its size and last price. */
data class AddToCartResultEvent(val added: Boolean, val selectedSize: String?, val lastPrice: String)

/** Keeps the last add-to-cart result the item option sheet was told. */
class ShoppingCartItemOptionViewModel : ViewModel() {
    private val _result = MutableStateFlow<AddToCartResultEvent?>(null)
    val result: StateFlow<AddToCartResultEvent?> = _result

    fun onEvent(event: AddToCartResultEvent) {
        _result.value = event
    }
}

/** The basket item's option sheet; app.dispatch2.TaskRouter hands it the quick look's result. */
class ShoppingCartItemOptionDialog : BottomSheetDialogFragment() {
    private val optionViewModel: ShoppingCartItemOptionViewModel by viewModels()

    fun getViewModel(): ShoppingCartItemOptionViewModel = optionViewModel
}
