package prefs

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/** What the digital stylist keeps on the phone: how often its profile tutorial was shown. */
class DigitalStylistPref @Inject constructor(context: Context) {
    val sharedPreferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("digital_stylist", Context.MODE_PRIVATE)
    }

    /** How many times the profile screen's tutorial has been shown. */
    fun spotLightCount(): Int = sharedPreferences.value.getInt("SPOT_LIGHTS", 0)
}
