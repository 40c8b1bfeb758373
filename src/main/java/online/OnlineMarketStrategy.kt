package online

import market.DefaultMarketStrategy
import strategy.MarketStrategy

/** The Adjust set-up of the online market ([kind]: its variant): the default market's tokens. */
class OnlineMarketStrategy(val kind: Int) : MarketStrategy by DefaultMarketStrategy()
