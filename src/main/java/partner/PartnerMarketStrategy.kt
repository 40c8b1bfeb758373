package partner

import market.DefaultMarketStrategy
import strategy.MarketStrategy

/** The Adjust set-up of the partner market ([kind]: its variant): the default market's tokens. */
class PartnerMarketStrategy(val kind: Int) : MarketStrategy by DefaultMarketStrategy()
