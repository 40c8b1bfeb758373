package peltedor.productvariant

import androidx.recyclerview.widget.DiffUtil
import app.notification.ListDiffCallback
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A custom delegate for an observable value which notifies the given adapter on each change.
 * For lists, [ListDiffCallback] takes care of notifying the [VariantAdapter] with the difference.
 */
internal class AdapterObservableProperty<T> private constructor(
    initialValue: T,
    private val mode: AdapterProperty,
    private val adapter: VariantAdapter
) : ObservableProperty<T>(initialValue) {

    /**
     * Unchecked cast: T must be a list type here, or afterChange fails when it casts in LIST mode.
     */
    constructor(initialValue: ArrayList<T>, adapter: VariantAdapter) : this(
        initialValue = initialValue as T,
        mode = AdapterProperty.LIST,
        adapter = adapter
    )

    /**
     * Index mode starts at position 0, and T must be Int for the casts in afterChange.
     */
    constructor(adapter: VariantAdapter) : this(
        initialValue = 0 as T,
        mode = AdapterProperty.INDEX,
        adapter = adapter
    )

    /**
     * After each change, the mode decides how to notify the related [adapter]
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // ObservableProperty calls this on every assignment, so assigning an equal value still
        // notifies the adapter.
        adapter.apply {
            when (mode) {
                AdapterProperty.LIST -> {
                    newValue as List<*>
                    oldValue as List<*>
                    // The variants compare in the callback's last branch (any type past 5).
                    val callback = ListDiffCallback(oldValue, newValue, this, 6)
                    // Runs the diff on the calling thread, then sends only the inserts, removes,
                    // moves and changes to the adapter.
                    val result = DiffUtil.calculateDiff(callback)
                    result.dispatchUpdatesTo(this)
                }
                AdapterProperty.INDEX -> {
                    newValue as Int
                    oldValue as Int
                    // Rebinds the old row so its selection clears, then the new row so the
                    // selection shows.
                    notifyItemChanged(oldValue)
                    notifyItemChanged(newValue)
                }
            }
        }
    }

    private enum class AdapterProperty {
        LIST, INDEX
    }
}
