/*
 * Collects one of the categories view model's flows, chosen by kind, for as long as the calling
 * coroutine runs: 0 sends titles and 1 sends search results to a CategoriesUiUpdater of the same
 * kind, and any other value routes navigation events to the product, subcategory or web view
 * navigation.
 */
package app.categories.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CategoriesSuspendLambda(
    private val kind : Int ,
    private val fragment: CategoriesFragment ,
) {


    suspend operator fun invoke(scope: CoroutineScope) {
        when(kind){
            // collectLatest cancels an updater call still running when a newer value arrives.
            0 -> { fragment.viewModel.value.titleFlow.collectLatest(CategoriesUiUpdater(0, fragment)) }

            1 -> { fragment.viewModel.value.searchResults.collectLatest(CategoriesUiUpdater(1, fragment)) }

            else -> { fragment.viewModel.value.eventFlow.collectLatest { event ->
                when (event) {
                    is NavigateToProductList -> ProductNavigator.INSTANCE.navigateToProductList(fragment, event.menuNames)
                    is NavigateToCombineList -> ProductNavigator.INSTANCE.navigateToCombineList(fragment, event.viewKey)
                    is OpenObleTia -> RootRouter.INSTANCE?.run { fragment.openWebView(event.redirectUrl) }
                    is NavigateToSubCategory -> SubCategoriesNavigator.INSTANCE.navigateToSubCategory(fragment, event.component, event.names)
                }
            } }
        }
    }

}
