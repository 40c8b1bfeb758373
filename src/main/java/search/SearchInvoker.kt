/*
 * Callable that runs one repository request for the search text, chosen by kind: 0 fetches similar
 * words, and any other value requests page one of the product list for the text under the current
 * super app id.
 */
package search

import app.productlist.ProductListSource
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest

class SearchInvoker(
    private val kind: Int,
    private val viewModel: SearchViewModel,
    private val searchText: String
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            viewModel.searchRepository.getSimilarWords(searchText)
        }

        else -> viewModel.searchRepository.productListUseCase.navigateToProductList(
            ProductListSource.SEARCH,
            ProductListRequest(
                page = 1,
                superAppId = viewModel.superAppPreferences.superAppId(),
                query = searchText,
            )
        )
    }
}
