/*
 * Builds a titled selection field made of a header label, a text box that shows the chosen item's
 * text, a spinner whose adapter reads `dataTextSet`, and a validation label. Assigning `dataSet`
 * drops the current selection, clears the text box, hides the validation label, copies the item
 * texts into `dataTextSet` and notifies the adapter. `setSelection` writes an item's text, records
 * it and reruns `validate`. `validate` combines the required flag, whether an item is selected and
 * the view's own visibility to show or hide the error and restyle the text box.
 */
package com.belrator.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import com.belrator.android.R
import com.belrator.android.base.view.SISpinner
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import uicomponents.ComboBoxCallbacks
import uicomponents.ComboBoxItem
import uicomponents.SpinnerPostRunnable
import uicomponents.SpinnerSelectionListener
import listeners.ViewClickListener
import strings.ResourceStringResolver
import viewutils.ViewUtils
import styles.ValidationStyle

class ComboBoxWithHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * This list object is the one handed to the `ArrayAdapter` in `init`, so it is changed in
     * place with `clear`/`addAll`. Assigning a new list would leave the adapter reading the old
     * one.
     */
    var dataTextSet: ArrayList<String> = arrayListOf()

    private var required = false

    fun setRequired(required: Boolean) {
        this.required = required
    }

    var callbacks: ComboBoxCallbacks? = null

    var selectedItem: ComboBoxItem? = null

    var didUserTouch = false

    /**
     * Each assignment resets the selection, even when the new list holds the same items as before.
     */
    var dataSet: List<ComboBoxItem> = emptyList()
        set(value) {
            field = value

            // Clearing this makes `hasSelectedItem` false, so a required field fails `validate`
            // until a new item is chosen.
            selectedItem = null

            findViewById<BaseEditText>(R.id.editText)?.setText("")

            findViewById<BaseTextViewRegular>(R.id.validationTextView)?.visibility =
                View.INVISIBLE

            dataTextSet.clear()
            // `dataSet` here reads the backing field that was just assigned, so these are the new
            // items' texts.
            dataTextSet.addAll(dataSet.map { it.text })

            refreshSpinner()
        }

    var title: String
        get() = findViewById<BaseTextViewBold>(R.id.titleTextView).text.toString()
        set(value) {
            findViewById<BaseTextViewBold>(R.id.titleTextView).text = value
        }

    /**
     * Inflation must come first, because every `findViewById` in this class looks up views from
     * this layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.combo_box_with_header, this, true)

        findViewById<SISpinner>(R.id.spinner)?.apply {
            val adapter = ArrayAdapter(
                this.context, android.R.layout.simple_expandable_list_item_1, dataTextSet
            )

            this.adapter = adapter

            onItemSelectedListener = SpinnerSelectionListener(this@ComboBoxWithHeader)
        }

        // Starts enabled: full alpha, and the text box gets its click listener.
        enable()
    }

    val hasSelectedItem: Boolean
        get() = selectedItem != null

    var validationMessage: String
        get() = findViewById<BaseTextViewRegular>(R.id.validationTextView).text?.toString().orEmpty()
        set(value) {
            findViewById<BaseTextViewRegular>(R.id.validationTextView).text = value
        }

    var placeHolder = ""
        set(value) {
            findViewById<BaseEditText>(R.id.editText)?.apply {
                this.hint = ResourceStringResolver.getString(
                    this@ComboBoxWithHeader.context, R.string.starAfterWord, value
                )
            }
            field = value
        }

    /**
     * `didUserTouch` is set and the spinner is refreshed only when there is data. `callbacks`
     * hears about it in both cases, with `false` for an empty list.
     */
    fun onDataUpdated() {
        val dataIsSet = dataSet.isNotEmpty()
        if (dataIsSet) {
            didUserTouch = true

            findViewById<SISpinner>(R.id.spinner)?.apply {
                refreshSpinner()
                // `post` queues the runnable on the spinner's UI thread, so it runs after the
                // current pass.
                post(SpinnerPostRunnable(this, 2))
            }

        }
        callbacks?.onTouched(dataIsSet)
    }

    fun disable() {
        alpha = 0.5f

        findViewById<BaseEditText>(R.id.editText)?.setOnClickListener(null)
    }

    fun enable() {
        alpha = 1.0f

        findViewById<BaseEditText>(R.id.editText)?.setOnClickListener(ViewClickListener(this))
    }

    fun refreshSpinner() {
        // Only an `ArrayAdapter` is notified. A missing spinner or any other adapter type leaves
        // nothing to refresh.
        when (val adapter = findViewById<SISpinner>(R.id.spinner)?.adapter) {
            is ArrayAdapter<*> -> {
                adapter.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    fun validate(): Boolean {
        // True means invalid. For example, required, nothing selected and `VISIBLE` gives true:
        // the error is shown and `false` is returned. A field that is `INVISIBLE` or `GONE` never
        // fails.
        val validate = required && !hasSelectedItem && visibility == VISIBLE

        if (validate) {
            this.findViewById<BaseTextViewRegular>(R.id.validationTextView).visibility = VISIBLE

            findViewById<BaseEditText>(R.id.editText)?.apply {
                ViewUtils.markInvalid(this)
            }

        } else {
            findViewById<BaseTextViewRegular>(R.id.validationTextView).visibility =
                View.INVISIBLE

            findViewById<EditText>(R.id.editText)?.apply {
                setBackgroundResource(R.drawable.rounded_rectangle)
            }
        }

        // This runs on both branches, after the background has been set.
        findViewById<BaseEditText>(R.id.editText)?.apply {
            ViewUtils.applyStyle(this, ValidationStyle.NINE_FIVE_NINE_FIVE)
        }

        // Inverted, so callers get true when the field is valid.
        return !validate
    }

    /**
     * The item is not checked against `dataSet`, and the spinner position is left unchanged. Only
     * the text and `selectedItem` are updated.
     */
    fun setSelection(selectedItem: ComboBoxItem) {
        findViewById<BaseEditText>(R.id.editText)?.apply {
            this.setText(selectedItem.text)
        }

        this.selectedItem = selectedItem

        validate()
    }

    companion object {

        const val DEFAULT_FLAGS = 0

    }

}
