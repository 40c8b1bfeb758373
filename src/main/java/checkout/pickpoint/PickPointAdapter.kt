/*
 * Shows pick points as selectable cards and filters them through ListFilter type 0. items holds
 * the full list that filtering and getSelectedItem read, while the displayed rows are whatever
 * submitList last received. A row is checked when its id equals selectedId. This class only reads
 * selectedId, so a tap merely calls onSelect with the row position when that row is not already
 * the selected one. The check moves only after selectedId is set elsewhere and rows bind again.
 * Each card lists its opening hours with one line per open day.
 */
package checkout.pickpoint

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRadioButton
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.diff2.DiffCallback
import app.view.binding.SizeComponentBinding
import textunit.LayoutInflaterUtils
import views.ViewLookup.findChildViewById as findChildView
import ui.util.setDebouncedClickListener

/**
 * The first lambda treats models with equal ids as the same item; the second compares whole models
 * with ==.
 */
class PickPointAdapter(
    private val onSelect: (Int) -> Unit,
    private val strings: Map<Int, String>,
) : ListAdapter<GetPickPointUiModel, PickPointViewHolder>(
    DiffCallback(
        { oldItem: GetPickPointUiModel, newItem: GetPickPointUiModel -> oldItem.id == newItem.id },
        { oldItem: GetPickPointUiModel, newItem: GetPickPointUiModel -> oldItem == newItem },
    )
), Filterable {
    // Selection is kept by id rather than by position, so it stays valid when filtering hides or
    // shifts rows; null means nothing is selected.
    var selectedId: Long? = null
    var selectionPending = false
    // Must hold the full list before filtering starts, since an empty query resubmits exactly this
    // list.
    var items: List<GetPickPointUiModel> = emptyList()
    // Starts as the same empty list; assigning items later does not change it, and only
    // ListFilter's results replace it.
    var filteredItems: List<GetPickPointUiModel> = items
    // Created once and reused; type 0 matches the PickPointAdapter cast inside ListFilter.
    private val filter = ListFilter(this, 0)

    fun getSelectedItem(): GetPickPointUiModel? {
        // Searches the full list, so the selected point is found even when the current filter
        // hides it. Returns null if selectedId is null or no item has that id.
        return items.firstOrNull { it.id == selectedId }
    }

    /** The selected pick point under the name the map screen reads it by. */
    val selectedPickPoint: GetPickPointUiModel? get() = getSelectedItem()

    // Called from click listeners with the holder's position at click time. Positions outside 0
    // until itemCount, such as RecyclerView.NO_POSITION (-1) while a row is being removed, are
    // ignored. With selectedId 7, tapping the row whose id is 7 does nothing, while tapping any
    // other row calls onSelect with its index.
    private fun selectIfChanged(adapter: PickPointAdapter, i: Int) {
        val item = (if (i >= 0 && i < adapter.itemCount) adapter.getItem(i) else null) ?: return
        val selectedId = adapter.selectedId
        val itemId = item.id
        val changed = selectedId == null || selectedId != itemId
        if (changed) {
            adapter.onSelect(i)
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun onBindViewHolder(holder: PickPointViewHolder, position: Int) {
        val item: GetPickPointUiModel = getItem(position)

        with(holder.binding) {
            cargoNameText.text = item.name
            addressText.text = item.address.name

            // Text comes from the strings map keyed by resource id; an absent key leaves the title
            // empty.
            workingHoursTitle.text = holder.adapter.strings[R.string.workingHours]
            // formatDay returns null for a day without hours and filterNotNull drops it, so only
            // open days are joined, one per line, in Monday-to-Sunday order.
            workingHoursText.text = arrayOf(
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.monday,
                    R.string.monday,
                    R.string.spaceBetweenTwoWord_android
                ),
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.tuesday,
                    R.string.tuesday,
                    R.string.spaceBetweenTwoWord_android
                ),
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.wednesday,
                    R.string.wednesday,
                    R.string.spaceBetweenTwoWord_android
                ),
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.thursday,
                    R.string.thursday,
                    R.string.spaceBetweenTwoWord_android
                ),
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.friday,
                    R.string.friday,
                    R.string.spaceBetweenTwoWord_android
                ),
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.saturday,
                    R.string.saturday,
                    R.string.spaceBetweenTwoWord_android
                ),
                formatDay(
                    holder.adapter.strings,
                    item.scheduleTime.sunday,
                    R.string.sunday,
                    R.string.spaceBetweenTwoWord_android
                )
            ).filterNotNull().joinToString("\n")

            @Suppress("UnnecessaryVariable") val id = item.id
            val currentSelectedId = holder.adapter.selectedId

            // With no selection, every row is unchecked and gets the grey border.
            val isSelected = (currentSelectedId != null && id == currentSelectedId)
            selectRadio.isChecked = isSelected
            pickPointCard.setBackgroundResource(if (isSelected) R.drawable.bg_button_new_lcw_blue_border_thin else R.drawable.button_border_new_grey_bg)

            // Listeners are replaced on each bind and read absoluteAdapterPosition only when
            // clicked, so a recycled or moved row reports its current position. The root and arrow
            // use a 600 ms debounced listener; the radio uses a plain one.
            root.setDebouncedClickListener(600L) { selectIfChanged(holder.adapter, holder.absoluteAdapterPosition) }

            selectRadio.setOnClickListener { selectIfChanged(holder.adapter, holder.absoluteAdapterPosition) }
            arrowImage.setDebouncedClickListener(600L) { selectIfChanged(holder.adapter, holder.absoluteAdapterPosition) }
        }
    }

    // Formats one day by applying strings[format] to the label text and the hours, falling back to
    // "%s %s". For example, label "Monday" and hours "09:00-18:00" give "Monday 09:00-18:00". Null
    // or blank hours return null, and a missing label prints as "null".
    private fun formatDay(
        strings: Map<Int, String>,
        value: String?,
        @StringRes label: Int,
        @StringRes format: Int,
    ): String? {
        val normalized = value?.takeIf { it.isNotBlank() } ?: return null
        return (strings[format] ?: "%s %s").format(strings[label], normalized)
    }

    // Looks up the required children in a fixed order and updates missingId before each lookup, so
    // the first lookup that returns null is the one named in the exception.
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PickPointViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_pick_point_list, parent, false)
        // id of the view whose lookup failed, reported when a required child is missing
        var missingId = R.id.cvPickPoint
        val pickPointCard = findChildView(R.id.cvPickPoint, view) as LcwCardView?
        if (pickPointCard != null) {
            missingId = R.id.ivArrow
            val arrowImage = findChildView(R.id.ivArrow, view) as LcwImageView?
            if (arrowImage != null) {
                missingId = R.id.ivPickPointWatch
                // The watch icon must exist, but it is not passed to the binding.
                if ((findChildView(R.id.ivPickPointWatch, view) as LcwImageView?) != null) {
                    missingId = R.id.llWorkingHours
                    val workingHoursLayout = findChildView(R.id.llWorkingHours, view) as LcwLinearLayout?
                    if (workingHoursLayout != null) {
                        missingId = R.id.rbPickPoint
                        val selectRadio = findChildView(R.id.rbPickPoint, view) as LcwRadioButton?
                        if (selectRadio != null) {
                            missingId = R.id.tvPickPointAddress
                            val addressText = findChildView(R.id.tvPickPointAddress, view) as LcwTextView?
                            if (addressText != null) {
                                missingId = R.id.tvPickPointName
                                val cargoNameText = findChildView(R.id.tvPickPointName, view) as LcwTextView?
                                if (cargoNameText != null) {
                                    missingId = R.id.tvPickPointWorkingHours
                                    val workingHoursText = findChildView(R.id.tvPickPointWorkingHours, view) as LcwTextView?
                                    if (workingHoursText != null) {
                                        missingId = R.id.tvWorkingHours
                                        val workingHoursTitle = findChildView(R.id.tvWorkingHours, view) as LcwTextView?
                                        if (workingHoursTitle != null) {
                                            // The inflated root must be an LcwConstraintLayout, or
                                            // this cast throws.
                                            val root = view as LcwConstraintLayout
                                            // The holder keeps this adapter, and onBindViewHolder
                                            // reads strings and selectedId through it.
                                            return PickPointViewHolder(
                                                adapter = this,
                                                binding = SizeComponentBinding(
                                                    root,
                                                    pickPointCard,
                                                    arrowImage,
                                                    workingHoursLayout,
                                                    selectRadio,
                                                    addressText,
                                                    cargoNameText,
                                                    workingHoursText,
                                                    workingHoursTitle,
                                                    3,
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName gives the full
        // package:id/name form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
