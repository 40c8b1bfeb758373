package com.belrator.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import com.belrator.android.R
import ei.ComboBoxCallbacks
import ei.ComboBoxHeaderItemSelectedListener
import ei.ComboBoxItem
import ei.SpinnerRunnable
import j4.EditTextClickListener
import kotlinx.android.synthetic.main.combo_box_header.view.*

class ComboBoxHeader : RelativeLayout {

  companion object {
    const val DEFAULT_STYLE_ATTR = 0
  }

  /**
   * Boolean indicates if user touched the Combo Box
   */
  var didUserTouch: Boolean = false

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
      // This setter clears the selection inline, the same way BaseComboBox.clearSelection does,
      // then rebuilds the strings in item order.
      field = value
      selectedItem = null
      editText?.setText("")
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
  constructor(context: Context, attrs: AttributeSet?) :
      super(context, attrs, DEFAULT_STYLE_ATTR) {
    LayoutInflater.from(context).inflate(R.layout.combo_box_header, this, true)
    spinner?.let {
      // The adapter holds dataTextSet itself, so that list must be changed in place and never
      // reassigned.
      val adapter = ArrayAdapter(it.context, android.R.layout.simple_list_item_1, dataTextSet)
      it.adapter = adapter
      it.onItemSelectedListener = ComboBoxHeaderItemSelectedListener(this)
    }
    this.alpha = 1.0f
    editText?.setOnClickListener(EditTextClickListener(this))
  }

  // The spinner is refreshed and the box marked touched only when items exist. Callbacks always
  // hear whether any exist.
  fun notifyDataChanged() {
    val dataHasByItem = this.dataSet.isNotEmpty()
    if (dataHasByItem) {
      didUserTouch = true
      this.spinner?.let {
        refreshAdapter()
        // This box passes 1 to SpinnerRunnable, while BaseComboBox passes 0.
        it.post(SpinnerRunnable(it, 1))
      }
    }

    callbacks?.onDataChanged(dataHasByItem)
  }

  /**
   * Refresh adapter by notifying it
   */
  fun refreshAdapter() {
    this.adapter?.notifyDataSetChanged()
  }

  fun setRequired(required: Boolean) {
  }
}
