package com.belrator.android.ui.component

import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import ei.ComboBoxCallbacks
import ei.ComboBoxItem
import kotlinx.android.synthetic.main.combo_box_header.view.*

class ComboBoxDownHeader : RelativeLayout {

    // The only constructor takes no context or attributes, so this view cannot be inflated from a
    // layout file.
    protected constructor() : super(null)

    /**
     * The selected item currently
     */
    var selectedItem: ComboBoxItem? = null

    /**
     * @param selectedItem Selected item
     */
    fun setSelection(selectedItem: ComboBoxItem) {
        this.editText?.setText(selectedItem.text)
        this.selectedItem = selectedItem
    }

    /**
     * Boolean indicates if user touched the Combo Box
     */
    var didUserTouch: Boolean = false

    /**
     * The array list of strings shown view
     */
    var dataTextSet: ArrayList<String> = ArrayList()

    /**
     * The array list of items
     */
    var dataSet: List<ComboBoxItem> = emptyList()
        set(value) {
            // The selection and text are cleared before the shown strings are rebuilt. The adapter
            // is looked up on each set and skipped when the spinner or adapter is missing.
            field = value
            selectedItem = null
            editText?.setText("")
            dataTextSet.clear()
            dataTextSet.addAll(value.map { item -> item.text })
            val adapter = this.spinner?.adapter as? ArrayAdapter<*>
            adapter?.notifyDataSetChanged()
        }

    /**
     * Callbacks
     */
    var callbacks: ComboBoxCallbacks? = null

    /**
     * The place holder to display for Combo Box
     */
    var placeHolder: String = ""
        set(value) {
            field = value
            editText?.hint = value
        }

    /**
     * Boolean indicating the selected item exists
     */
    val hasSelectedItem: Boolean
        get() = selectedItem != null

    fun setRequired(required: Boolean) {
    }
}
