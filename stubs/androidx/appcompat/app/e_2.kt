// The shrinker's name for the choice list of LcwSpinnerView (com.lcw.feature.view.spinner): an
// adapter of SpinnerItems for the view's Spinner that reports the item a user taps as a ViewEvent.
package androidx.appcompat.app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.spinner.SpinnerItem
import com.lcw.feature.view.spinner.ViewEvent

class e_2(
    context: Context,
    private val items: List<SpinnerItem>,
    @JvmField val c: (ViewEvent) -> Unit,
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, items.map { it.text }) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).apply {
            setOnClickListener {
                c(ViewEvent.Selected(items[position]))
                // The list's own item click selects the row in the Spinner and closes the list.
                (parent as? AdapterView<*>)?.performItemClick(this, position, getItemId(position))
            }
        }
}
