/*
 * Lists location rows and narrows them by a typed query. items holds the full list, and the filter
 * builds a subset of it off the main thread. It then submits that subset as the shown list. Each
 * row shows the location's name, and a tap hands its model to onItemClick.
 */
package app.addressselect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.databinding.ItemTextBinding
import ui.util.setDebouncedClickListener
import java.util.Locale

/**
 * Rows are the same item when their addressEntityId matches, and they are unchanged when they are
 * equal.
 */
internal class LocationSearchAdapter(
    private val onItemClick: (LocationEntityUiModel) -> Unit
) : ListAdapter<LocationEntityUiModel, RecyclerView.ViewHolder>(
    DiffCallback({ d1, d2 ->
        d1.addressEntityId == d2.addressEntityId
    }, { d1, d2 ->
        d1 == d2
    })
), Filterable {

    // This is the unfiltered source for every search. Callers set it alongside submitList, as
    // addItem does.
    var items: List<LocationEntityUiModel> = emptyList()

    // Turkish lowercasing makes "İstanbul" become "istanbul", so the query "ist" matches it.
    // Root-locale lowercasing would keep a combining dot and miss.
    val locale: Locale = Locale.forLanguageTag("tr")

    // Filters the full item list by name, ignoring case in Turkish rules
    private val searchFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null query becomes empty and yields the whole list.
            val query = constraint?.toString().orEmpty().lowercase(locale)
            val filtered = if (query.isEmpty()) {
                items
            } else {
                // A row matches when its name contains the query anywhere, with both sides
                // lowercased.
                items.filter { it.name.lowercase(locale).contains(query) }
            }
            return FilterResults().apply {
                values = filtered
                count = filtered.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Filter calls this on the main thread. Results that are null or not a list submit
            // null, which empties the shown list.
            submitList(results?.values as? List<LocationEntityUiModel>)
        }
    }

    override fun getFilter(): Filter = searchFilter

    /** Shows [list] and keeps it as the full list that the search filters. */
    fun addItem(list: List<LocationEntityUiModel>) {
        items = list
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AddressSelectionResult(
        this,
        ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    // The holder's binding is filled with the item at this position of the shown list, possibly a
    // filtered one.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = (holder as AddressSelectionResult).run {
        val item = getItem(position)
        binding.run {
            valueView.text = item.name
            // The tap goes through setDebouncedClickListener with 600L and reports the bound item.
            valueView.setDebouncedClickListener(600L) { adapter.onItemClick(item) }
        }
    }
}
