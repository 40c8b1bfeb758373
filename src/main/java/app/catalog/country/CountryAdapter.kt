/*
 * Shows a filterable list of LanguageItem countries: each row has a name, a native name and a
 * check mark visible only on the row at selectedPosition. Rows are matched by countryName, and
 * every view type inflates the same item_supported_country layout. A tap passes the holder's
 * current position to the constructor's callback, then may update the adapter's selection fields.
 * Filtering goes through one CountryFilter built around this adapter.
 */
package app.catalog.country

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff2.DiffCallback
import app.view.binding.SwitchableTextBinding
import views.ViewLookup as ViewFinder
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import filtering.CountryFilter
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

/**
 * Items are the same row when countryName matches and unchanged when equal. An item whose native
 * name changes under the same countryName is therefore rebound in place, not removed and
 * reinserted.
 */
class CountryAdapter(
    private val binding: (Any?) -> Any?
) : ListAdapter<LanguageItem, ListViewHolder>(
    DiffCallback<LanguageItem>(
        { oldItem, newItem -> oldItem.countryName == newItem.countryName },
        { oldItem, newItem -> oldItem == newItem }
    )
), Filterable {

    // Starts at NO_POSITION (-1), so no row shows the check mark until this is set.
    @JvmField var selectedPosition: Int = RecyclerView.NO_POSITION
    @JvmField var selectedItem: Any = emptyList<LanguageItem>()

    /** The row tap's callback under the name the merged row click (app.ui.adapter.DeferredTask kind 11) calls it by. */
    val listener: (Any?) -> Any?
        get() = binding
    private val filter: CountryFilter = CountryFilter(this, 1)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_supported_country, parent, false)
        // Id of the first child that could not be found, for the error message
        var missingId = R.id.ivCheck
        val ivCheck = ViewFinder.findChildViewById(R.id.ivCheck, view) as LcwImageView?
        if (ivCheck != null) {
            // Each lookup sets missingId before it runs. If ivCheck is found but tvCountryName is
            // not, the exception names tvCountryName.
            missingId = R.id.tvCountryName
            val tvCountryName = ViewFinder.findChildViewById(R.id.tvCountryName, view) as LcwTextView?
            if (tvCountryName != null) {
                missingId = R.id.tvCountryNativeName
                val tvCountryNativeName = ViewFinder.findChildViewById(R.id.tvCountryNativeName, view) as LcwTextView?
                if (tvCountryNativeName != null) {
                    val layout = view as LcwConstraintLayout
                    return ListViewHolder(
                        this,
                        SwitchableTextBinding(layout, ivCheck, tvCountryName, tvCountryNativeName, 3)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        bindItem(holder, position)
    }

    // Any non-empty payload only hides the check mark and keeps the text; an empty payload list
    // binds fully.
    override fun onBindViewHolder(holder: ListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            val currentItem = holder.binding.ivCheck
            currentItem.visibility = View.GONE
        }
    }

    private fun bindItem(holder: ListViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            tvCountryName.text = item.countryName
            tvCountryNativeName.text = item.countryNativeName
            // With selectedPosition 2, only the row bound at position 2 shows the check.
            ivCheck.visibility = if (position == holder.adapter.selectedPosition) View.VISIBLE else View.GONE
            // The click reports the holder's current position, which a search's diff may have moved
            // since this bind.
            root.setDebouncedClickListener(600L) {
                // The tap goes to the screen's view model, whose state moves the check mark.
                binding(holder.bindingAdapterPosition)
                // The fields change only when a selection already exists: at the initial -1 the
                // range check fails. The stored position is the bind-time one, and nothing here
                // notifies.
                val previousPosition = holder.adapter.selectedPosition
                if (previousPosition in 0..<itemCount) {
                    selectedItem = item
                    selectedPosition = position
                }
            }
        }

    }

    // onCreateViewHolder ignores viewType, so every type gets the same row.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    // Returns the same filter instance on every call.
    override fun getFilter(): Filter {
        return filter
    }
}
