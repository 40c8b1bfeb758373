package app.store2

/** What the store stock screen and its pages ask of their view models (handleAction). */
interface StoreStockAction

/** A city was chosen in the city list. */
data class CitySelected(val cityId: Long) : StoreStockAction

/** The counties chosen in the county list. */
data class CountiesSelected(val countyIds: List<Long>) : StoreStockAction

/** The search button: the stock of the chosen city and counties is asked for. */
data object SearchClicked : StoreStockAction
