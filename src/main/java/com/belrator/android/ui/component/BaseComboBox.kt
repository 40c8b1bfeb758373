package com.belrator.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import com.belrator.android.R
import ei.BaseComboBoxItemSelectedListener
import ei.ComboBoxCallbacks
import ei.ComboBoxItem
import ei.SpinnerRunnable
import j4.EditTextClickListener
import kotlinx.android.synthetic.main.base_combo_box.view.*

class BaseComboBox : RelativeLayout {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Boolean indicates if user touched the Combo Box
     */
    var didUserTouch: Boolean = false

    /**
     * It should be true if the Combo Box is required to be filled
     */
    var required: Boolean = false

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
     * The array list of strings shown view
     */
    var dataTextSet: ArrayList<String> = ArrayList()

    /**
     * The array list of items
     */
    var dataSet: List<ComboBoxItem> = emptyList()
        set(value) {
            // Replacing the data always clears the selection and text. The shown strings are then
            // rebuilt in item order, so spinner position i matches dataSet[i].
            field = value
            clearSelection()
            dataTextSet.clear()
            dataTextSet.addAll(value.map { item -> item.text })
            refreshAdapter()
        }

    /**
     * Adapter to set data to spinner
     */
    private val adapter: ArrayAdapter<*>?
        get() = this.spinner?.adapter as? ArrayAdapter<*>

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
        get() = this.selectedItem != null

    /**
     * Default constructor
     * @param context Context injected
     * @param attrs Attrs
     */
    constructor(context: Context, attrs: AttributeSet?):
            super(context, attrs, DEFAULT_STYLE_ATTR) {
        LayoutInflater.from(context).inflate(R.layout.base_combo_box, this, true)
        spinner?.let {
            // The adapter holds dataTextSet itself. The list must be changed in place, because
            // reassigning dataTextSet would leave the adapter on the old list.
            val adapter = ArrayAdapter(it.context, android.R.layout.simple_list_item_1, dataTextSet)
            it.adapter = adapter
            it.onItemSelectedListener = BaseComboBoxItemSelectedListener(this)
        }
        this.alpha = 1.0f
        editText?.setOnClickListener(EditTextClickListener(this))
    }

    /**
     * Clear the Combo Box selection
     */
    fun clearSelection() {
        this.selectedItem = null
        this.editText?.setText("")
    }

    /**
     * Notify User Interface about data change
     */
    fun notifyDataChanged() {
        val dataHasByItem = this.dataSet.isNotEmpty()
        if (dataHasByItem) {
            // Having items counts as touched, even with no user input.
            didUserTouch = true
            this.spinner?.let {
                refreshAdapter()
                // The call is posted to run after the adapter refresh. This box passes 0, where
                // ComboBoxHeader passes 1.
                it.post(SpinnerRunnable(it, 0))
            }
        }

        // Callbacks are told on every call, and get false when the data set is empty.
        callbacks?.onDataChanged(dataHasByItem)
    }

    /**
     * Refresh adapter by notifying it
     */
    fun refreshAdapter() {
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * Clear background by resetting default
     */
    fun clearBackground() {
        // Resource id 0 removes the background.
        this.editText?.setBackgroundResource(0)
    }

    /**
     * Show the underline at the bottom of EditText
     */
    fun showUnderline() {
        this.underlineView?.visibility = View.VISIBLE
    }

    /**
     * Return optional validation status of the field
     * @return Boolean value indicating the field is valid
     */
    fun isValid(): Boolean {
        // The box passes when it is optional, has a selection, or is not visible. A hidden
        // required box never blocks validation.
        return !this.required || this.hasSelectedItem || this.visibility != View.VISIBLE
    }

}
