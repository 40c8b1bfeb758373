/*
 * A single-choice dropdown that opens its own popup list under a TextView. The list's
 * BlackSpinnerChoiceAdapter passes each tapped item to onSelectionChanged, but the view's
 * selectedItem and text change only through selectItem or setData. This means a caller who wants
 * the tap shown must call selectItem from the listener. setData resets the selection to null and
 * shows the placeholder in grey.
 */
package com.lcw.feature.view.spinner.black

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import app.binding.ItemRuleBinding
import blackspinner.BlackSpinnerChoiceAdapter
import ui.util.setDebouncedClickListener
import com.belrator.android.R
import app.view.binding.SpinnerContentBinding
import app.spinner.SpinnerItem
import styles.Styleable

open class BlackLcwSpinnerView(
    context: Context,
    attrs: AttributeSet?,
) : com.lcw.widget.LcwConstraintLayout(context, attrs, 0) {
    /**
     * Holds the last popup opened by showPopup and stays null until the first opening.
     */
    var popupWindow: PopupWindow? = null
    private var dataSet: List<SpinnerItem>? = null
    var selectedItem: SpinnerItem? = null
        private set
    var onSelectionChanged: (SpinnerItem?) -> Unit = {}
    private val binding: ItemRuleBinding

    private val adapter: Lazy<BlackSpinnerChoiceAdapter> = lazy {
        // Reports to the listener assigned at the time of the tap.
        BlackSpinnerChoiceAdapter { onSelectionChanged(it) }
    }

    private fun getAdapter() = adapter.value

    /**
     * Updates the visible text only when nothing is selected, so a selected item's text is never
     * replaced by the placeholder.
     */
    var spinnerPlaceHolder: String = ""
        set(value) {
            field = value
            if (selectedItem == null) {
                setText(value)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_black_lcw_spinner, this)

        binding = ItemRuleBinding.bind(this)

        val a =
            context.obtainStyledAttributes(attrs, Styleable.BlackLcwSpinner)
        try {
            if (isInEditMode) {
                (binding.extraView as TextView).text = a.getString(1)
            }
        } finally {
            a.recycle()
        }

        (binding.extraView as TextView).setDebouncedClickListener(600L) {
            showPopup(this)
        }
    }

    private fun setText(text: String?) {
        with(binding.extraView as TextView) {
            this.text = text
            setTextColor(this@BlackLcwSpinnerView.context.getColor(if (text == spinnerPlaceHolder) R.color.lcw_6C6C6C else R.color.lcwNewBlack))
        }
    }

    /**
     * Keeps the view and the adapter pointing at the same item. It does not call
     * onSelectionChanged.
     */
    fun selectItem(spinnerItem: SpinnerItem) {
        selectedItem = spinnerItem
        setText(spinnerItem.text)
        getAdapter().selectedItem = spinnerItem
    }

    /**
     * Clears the selection in both the view and the adapter, so an item chosen before this call is
     * no longer marked.
     */
    fun setData(data: List<SpinnerItem>) {
        dataSet = data
        selectedItem = null
        getAdapter().setItems(data)
        getAdapter().selectedItem = null
        setText(spinnerPlaceHolder)
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Builds a new popup at the field's width, lifted by 2 dp, on each tap. It reuses the
         * single adapter and keeps a reference in popupWindow.
         */
        fun showPopup(spinnerChooserView: BlackLcwSpinnerView) {
            val popBinding = SpinnerContentBinding.inflate(LayoutInflater.from(spinnerChooserView.context))
            popBinding.list.adapter = spinnerChooserView.getAdapter()
            val yOff = -TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                spinnerChooserView.context.resources.displayMetrics
            ).toInt()
            val popup = PopupWindow(
                popBinding.root,
                (spinnerChooserView.binding.extraView as TextView).width,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                animationStyle = R.style.PopupWindowAnimation
                isOutsideTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.WHITE))
            }
            popup.showAsDropDown(spinnerChooserView.binding.extraView as TextView, 0, yOff)
            spinnerChooserView.popupWindow = popup
        }
    }
}
