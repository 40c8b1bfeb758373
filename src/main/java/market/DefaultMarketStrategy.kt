package market

import strategy.MarketStrategy

/**
 * The Adjust set-up of the default market. The tree holds no market's Adjust event tokens, so
 * each event is tracked under its own name.
 */
class DefaultMarketStrategy : MarketStrategy {
    override fun mainCategoryClickToken() = "main_category_click"

    override fun middleCategoryClickToken() = "middle_category_click"

    override fun subCategoryClickToken() = "sub_category_click"

    override fun searchTextClickToken() = "search_text_click"
}
