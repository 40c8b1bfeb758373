// Stand-in for ccp's package-private CountryCodeAdapter (the country dialog's list) under the
// shrinker's name: the clear-search button (i), the no-result text (c), the countries shown (a_3)
// and its search (a: the countries whose name, name code or phone code hold the lower-case query),
// as app/widget/MultiTargetTextWatcher.kt kind 11 runs the dialog's search; on the served CCPCountry.
package pp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CCPCountry

abstract class g_2(
    @JvmField val countries: List<CCPCountry>,
    @JvmField val i: View,
    @JvmField val c: TextView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var a_3: List<CCPCountry> = countries

    fun a(query: String): List<CCPCountry> = countries.filter {
        it.name.orEmpty().lowercase().contains(query) || it.nameCode.orEmpty().lowercase().contains(query) ||
            it.phoneCode.orEmpty().contains(query)
    }
}
