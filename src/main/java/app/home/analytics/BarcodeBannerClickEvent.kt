package app.home.analytics

import analytics.event4.FirebaseEvent

/** The home page's barcode banner tapped. */
object BarcodeBannerClickEvent : FirebaseEvent {
    override fun eventName(): String = "barcode_banner_click"
}
