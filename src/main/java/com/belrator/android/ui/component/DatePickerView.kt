/*
 * A date entry field. Clicks on the edit text go to a `ViewClickListener` holding this view. A
 * `DatePickerDialog` built in `init` opens on the date captured by `calendar` and reports picks to
 * a `DatePickerListener`. `dateText` and `placeholder` read and write the edit text, and the
 * min/max setters write the dialog picker's limits.
 */
package com.belrator.android.ui.component

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.belrator.android.R
import com.belrator.android.base.view.edittext.BaseEditText
import uicomponents.DateSelectionListener
import uicomponents.DatePickerListener
import listeners.ViewClickListener
import java.util.Calendar

class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Captures the current date and time in the default time zone when the view is constructed.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Assigned only when a context is available in `init`. Reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var datePickerDialog: DatePickerDialog

    var dateSelectionListener: DateSelectionListener? = null

    var dateText: String
        get() = findViewById<BaseEditText>(R.id.dateEditText)?.text?.toString() ?: ""
        set(dateText) {
            findViewById<EditText>(R.id.dateEditText)?.apply {
                setText(dateText)
            }
        }

    var placeholder: String
        get() = findViewById<BaseEditText>(R.id.dateEditText)?.hint?.toString() ?: ""
        set(placeholder) {
            findViewById<EditText>(R.id.dateEditText)?.apply {
                hint = placeholder
            }
        }

    /**
     * Takes milliseconds since the epoch and needs the dialog created in `init`. The same holds
     * for `setMinDate`.
     */
    fun setMaxDate(maxDate: Long) {
        datePickerDialog.datePicker.maxDate = maxDate
    }

    fun setMinDate(minDate: Long) {
        datePickerDialog.datePicker.minDate = minDate
    }

    /**
     * Property initializers and `init` blocks run in source order, so `calendar` already exists
     * when this block reads it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.date_picker_view, this, true)

        findViewById<BaseEditText>(R.id.dateEditText).apply {
            setOnClickListener(ViewClickListener(this@DatePickerView))
        }

        val datePickerListener = DatePickerListener(this)

        val dialogContext: Context? = getContext()
        if (dialogContext != null) {
            // `Calendar.MONTH` is zero-based, which is what the dialog expects. For example, March
            // is passed as 2.
            datePickerDialog = DatePickerDialog(
                dialogContext,
                datePickerListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
