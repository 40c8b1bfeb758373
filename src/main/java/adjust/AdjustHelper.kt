package adjust

import strategy.MarketStrategy

/**
 * The Adjust (attribution) helper that the click events ask for the Adjust set-up of the country
 * in use; each event reads its token from that set-up.
 */
interface AdjustHelper {
    fun selectCountryHandler(): MarketStrategy
}
