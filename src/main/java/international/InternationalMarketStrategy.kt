package international

import market.DefaultMarketStrategy
import strategy.MarketStrategy

/** The Adjust set-up of the international market ([kind]: its variant): the default market's tokens. */
class InternationalMarketStrategy(val kind: Int) : MarketStrategy by DefaultMarketStrategy()
