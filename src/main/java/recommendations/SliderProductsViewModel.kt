package recommendations

import androidx.lifecycle.ViewModel
import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The view model of a slider of recommended products: a tapped product goes to its screen as an event. */
class SliderProductsViewModel : ViewModel() {
    private val productClicks = MutableSharedFlow<Any?>()
    val productEvents: SharedFlow<Any?> = productClicks

    suspend fun onProductClick(product: Any?) {
        productClicks.emit(product)
    }

    companion object {
        /** [onProductClick] in the form a compiled state machine calls it. */
        @JvmStatic
        fun onProductClick(viewModel: SliderProductsViewModel, product: Any?, continuation: Continuation<*>): Any? =
            CoroutineSupport.call(continuation) { viewModel.onProductClick(product) }
    }
}
