package regional

import market.DefaultMarketStrategy
import strategy.MarketStrategy

/** The Adjust set-up of the regional market ([kind]: its variant): the default market's tokens. */
class RegionalMarketStrategy(val kind: Int) : MarketStrategy by DefaultMarketStrategy()
