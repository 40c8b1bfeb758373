package locationselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import selection.SelectionCallback

/** A sheet that lists locations by name; the callback is told the row picked. */
class LocationSelectorSheet : BottomSheetDialogFragment() {
    var locations: List<LocationEntityUiModel> = emptyList()
    var onItemSelected: SelectionCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, locations.map { it.name })
            setOnItemClickListener { _, _, position, _ ->
                onItemSelected?.onSelected(position)
                dismiss()
            }
        }

    companion object
}
