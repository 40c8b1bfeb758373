/*
 * Filters the lists of three ListAdapters by a search text, casting owner to the adapter that
 * filterType names, so a mismatched pair fails with ClassCastException. Android's Filter calls
 * performFiltering on a worker thread to build the matching list from the adapter's full source,
 * then calls publishResults on the main thread to submit it. An empty query returns the source
 * unchanged; any other query keeps the items that contain it, ignoring case.
 */
package checkout.pickpoint

import android.widget.Filter
import androidx.recyclerview.widget.ListAdapter
import app.addressselect.LocationSearchAdapter
import app.catalog.country.CountryAdapter
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import java.util.Locale

// filterType selects the owning adapter: 0 pick points, 1 languages, otherwise locations
class ListFilter(private val owner: ListAdapter<*, *>, private val filterType: Int) : Filter() {

    /**
     * Reads the adapter's source list when the call runs, so later changes to that list are not
     * seen by this pass.
     */
    override fun performFiltering(sequence: CharSequence): FilterResults =
        when (filterType) {
            0 -> {
                val adapter = owner as PickPointAdapter
                // Only a truly empty sequence skips filtering, but "  " trims to "", which every
                // name contains, so it also returns all items.
                val filteredList = if (sequence.isEmpty()) {
                    adapter.items
                } else {
                    // Locale.ROOT keeps case folding independent of the device language; for
                    // example, " Main " becomes "main" and matches an address name "Main St.".
                    val filterPattern = sequence.toString().lowercase(Locale.ROOT).trim()
                    adapter.items.filter {
                        it.address.name.lowercase(Locale.ROOT).contains(filterPattern) ||
                                it.name.lowercase(Locale.ROOT).contains(filterPattern)
                    }
                }
                FilterResults().apply { values = filteredList }
            }

            1 -> {
                val adapter = owner as CountryAdapter
                val filteredList = if (sequence.isEmpty()) {
                    // The language source is selectedItem with an unchecked cast, so element types
                    // are only checked when each item is read.
                    adapter.selectedItem
                } else {
                    val filterPattern = sequence.toString().lowercase(Locale.ROOT).trim()
                    @Suppress("UNCHECKED_CAST")
                    (adapter.selectedItem as List<LanguageItem>).filter {
                        it.countryName.lowercase(Locale.ROOT).contains(filterPattern) ||
                                it.countryNativeName.lowercase(Locale.ROOT).contains(filterPattern)
                    }
                }
                FilterResults().apply { values = filteredList }
            }

            else -> {
                val adapter = owner as LocationSearchAdapter
                // Locations fold case with the adapter's own locale instead of Locale.ROOT, for
                // both the query and each name.
                val locale = adapter.locale
                val filteredList = if (sequence.isEmpty()) {
                    adapter.items
                } else {
                    val filterPattern = sequence.toString().lowercase(locale).trim()
                    adapter.items.filter {
                        it.name.lowercase(locale).contains(filterPattern)
                    }
                }
                FilterResults().apply { values = filteredList }
            }
        }


    override fun publishResults(sequence: CharSequence, results: FilterResults) {
        when (filterType) {
            0 -> {
                val adapter = owner as PickPointAdapter
                // filteredItems keeps the shown subset, while items stays the full list that later
                // queries start from.
                adapter.filteredItems = results.values as List<GetPickPointUiModel>
                adapter.submitList(adapter.filteredItems)
            }

            1 -> {
                val adapter = owner as CountryAdapter
                adapter.submitList(results.values as List<LanguageItem>)

            }

            else -> {
                val adapter = owner as LocationSearchAdapter
                adapter.submitList(results.values as List<LocationEntityUiModel>)
            }
        }

    }

}
