package app.search

import app.parcel.ProductsUiModel
import app.speech.NavigateToProductList
import app.speech.SpeechSearchViewModel
import kotlinx.coroutines.flow.update

/**
 * What the speech search does with each result of its search for [text] (kind 3, the one its view
 * model builds): a result without products shows the no-result state, any other opens the product
 * list for the text.
 */
class SearchResultHandler(
    private val viewModel: SpeechSearchViewModel,
    private val text: String,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        val products = result as ProductsUiModel
        if (products.products.isEmpty()) {
            viewModel.mutableState.update { it.copy(noProducts = true) }
        } else {
            viewModel.resultsChannel.send(NavigateToProductList(text))
        }
    }
}
