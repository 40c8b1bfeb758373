package filtering

import android.widget.Filter
import app.catalog.country.CountryAdapter
import com.lcw.feature.precheckout.domain.model.country.LanguageItem

/**
 * The country list's search: the rows of the adapter's full list whose name or native name holds
 * the typed text, case aside; an empty text shows them all.
 */
class CountryFilter(private val adapter: CountryAdapter, @Suppress("UNUSED_PARAMETER") kind: Int) : Filter() {

    /** The adapter's full list as last handed to it (a tapped row's item takes its field's place after a tap). */
    private var countries: List<LanguageItem> = emptyList()

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        @Suppress("UNCHECKED_CAST")
        val all = (adapter.selectedItem as? List<LanguageItem>)?.also { countries = it } ?: countries
        val query = constraint?.toString().orEmpty().trim()
        val rows = if (query.isEmpty()) all else all.filter {
            it.countryName.contains(query, ignoreCase = true) || it.countryNativeName.contains(query, ignoreCase = true)
        }
        return FilterResults().apply {
            values = rows
            count = rows.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.submitList(results.values as List<LanguageItem>)
    }
}
