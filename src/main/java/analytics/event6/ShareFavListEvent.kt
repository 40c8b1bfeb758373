/*
 * Adjust event for sharing the favourite list. It overrides only the token and leaves getParams
 * alone.
 */
package analytics.event6

import app.checkout.remote.MultiDelegate

import analytics.event4.AdjustEvent2

data class ShareFavListEvent(private val adjustHelper: MultiDelegate) : AdjustEvent2 {
    override fun eventToken(): String = adjustHelper.selectCountryHandler().shareFavListToken()

    override fun toString(): String = "ShareFavList(adjustHelper=$adjustHelper)"
}
