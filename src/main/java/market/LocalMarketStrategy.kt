package market

import strategy.MarketStrategy

/** The Adjust set-up of the local market: the default market's tokens. */
class LocalMarketStrategy : MarketStrategy by DefaultMarketStrategy()
