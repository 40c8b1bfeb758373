/*
 * Turns spinner selections into store view-model actions. Each handler casts its untyped argument
 * to SpinnerItem values, converts their ids to Long and sends SelectCity or SelectCounties to the
 * fragment's store view model.
 */
package app.store2

import app.spinner.SpinnerItem

interface StoreStockStatusActionHandler : (Any) -> Unit {


    class HandleCitySelection(
        private val viewModel: StoreStockStatusFragment

    ): StoreStockStatusActionHandler{
        override fun invoke(p1: Any) {
            val selectedCity = p1 as SpinnerItem
            viewModel.storeViewModel().handleAction(SelectCity(selectedCity.id.toLong()))
        }
    }


    class HandleCountySelection(
        private val viewModel: StoreStockStatusFragment,
    ): StoreStockStatusActionHandler{
        override
        fun invoke(p1: Any) {
            // The List cast is unchecked, so a wrong element type only fails inside map.
            val selectedCounty =  p1 as List<@JvmSuppressWildcards SpinnerItem>
            viewModel.storeViewModel().handleAction(SelectCounties(selectedCounty.map { it.id.toLong() }))
        }
    }

}
