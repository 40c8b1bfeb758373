/*
 * Analytics event for a country choice, logged as country_click with the country name sent as the
 * bundle's label parameter.
 */
package analytics.country

import android.os.Bundle
import app.util.BundleFactory
import analytics.event4.FirebaseEvent

data class CountrySelectEvent(val countryName: String) : FirebaseEvent{
    override fun eventName(): String {
        return "country_click"
    }
    override fun toBundle(): Bundle {
        return BundleFactory.createBundle(
            "label" to countryName
        )
    }

}
