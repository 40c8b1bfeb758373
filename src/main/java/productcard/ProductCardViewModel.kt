package productcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The view model of a product card: a tapped card opens its product (an event for the screen). */
class ProductCardViewModel : ViewModel() {
    /** Maps product boxes to the cards that show them. */
    val cardMapper = ProductCardMapper()

    /** Builds a card's favourite request. */
    val productEvents = favorite.model.ProductFavoriteRequestBuilder()

    private val eventChannel = Channel<OpenProduct>(Channel.BUFFERED)
    val events: Flow<OpenProduct> = eventChannel.receiveAsFlow()

    fun handleProductCard(productId: Long, optionId: Long, name: String?, eventInfo: Any?) {
        viewModelScope.launch { openProduct(productId, optionId, name, eventInfo) }
    }

    suspend fun openProduct(productId: Long, optionId: Long, name: String?, eventInfo: Any?) {
        eventChannel.send(OpenProduct(productId, optionId, name, eventInfo))
    }

    companion object {
        /** [openProduct] in the form a compiled state machine calls it. */
        @JvmStatic
        fun openProduct(viewModel: ProductCardViewModel, productId: Long, optionId: Long, name: String?, eventInfo: Any?, continuation: Continuation<*>): Any? =
            CoroutineSupport.call(continuation) { viewModel.openProduct(productId, optionId, name, eventInfo) }
    }
}

/** Opens the product of a tapped card. */
data class OpenProduct(val productId: Long, val optionId: Long, val name: String?, val eventInfo: Any?)
