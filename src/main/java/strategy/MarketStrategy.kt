package strategy

/** The Adjust set-up of one market: the event tokens that the click events are tracked under. */
interface MarketStrategy {
    fun mainCategoryClickToken(): String

    fun middleCategoryClickToken(): String

    fun subCategoryClickToken(): String

    fun searchTextClickToken(): String
}
