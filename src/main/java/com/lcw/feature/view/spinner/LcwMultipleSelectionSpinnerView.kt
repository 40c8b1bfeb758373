/*
 * A custom layout that shows a text field which, when tapped, opens a popup list where several
 * SpinnerItems can be picked at once. setData hands the items to a lazily created
 * SpinnerChoiceAdapter, optionally with an extra "choose all" entry at the front. The adapter
 * reports picks back through updateSelection, which stores them in selectedItems, rewrites the
 * field text and calls onSelectionChanged. The label strings are shared state read by setData, so
 * setLabels has to run before setData for the choose-all entry and placeholder to carry the right
 * text. The field is grey while it shows the placeholder and black otherwise.
 */
package com.lcw.feature.view.spinner

import android.annotation.SuppressLint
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
import ui.util.setDebouncedClickListener
import com.belrator.android.R
import app.view.binding.SpinnerContentBinding
import app.spinner.SpinnerChoiceAdapter
import app.spinner.SpinnerItem
import styles.Styleable

@SuppressLint("CustomViewStyleable")
class LcwMultipleSelectionSpinnerView(
    context: Context,
    attrs: AttributeSet?,
) : com.lcw.widget.LcwConstraintLayout(context, attrs, 0) {
    /**
     * Read from attribute index 0 in init, with a default of true, and forced back to true by
     * setLabels; when it is false, setData adds no choose-all entry.
     */
    private var hasChooseAll: Boolean = true
    private var data: List<SpinnerItem>? = null
    /**
     * The first callback receives the adapter's current picks, and the second puts the placeholder
     * back in grey without touching selectedItems.
     */
    private val adapter: Lazy<SpinnerChoiceAdapter> = lazy {
        SpinnerChoiceAdapter(
            { updateSelection(this@LcwMultipleSelectionSpinnerView, it) },
            {
                with(binding.extraView as TextView) {
                    text = spinnerPlaceHolder
                    setTextColor(
                        context.getColor(
                            R.color.lcw_6C6C6C,
                        ),
                    )
                }
            },
        )
    }

    private var spinnerPlaceHolder: String = ""
    private val binding: ItemRuleBinding

    var onSelectionChanged: (List<SpinnerItem>) -> Unit = {}
    private var chooseAllText = ""
    private var chosenAllText = ""
    /**
     * Keeps insertion order; updateSelection filters out the choose-all entry before storing.
     */
    var selectedItems: Set<SpinnerItem> = linkedSetOf()
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lcw_spinner_multichoice, this)
        binding = ItemRuleBinding.bind(this)
        val a =
            context.obtainStyledAttributes(attrs, Styleable.LcwMultipleSelectionSpinner)
        // The typed array is recycled in finally, so it is released even if reading an attribute
        // throws.
        try {
            if (isInEditMode) {
                (binding.extraView as TextView).text = a.getString(2)
            }

            hasChooseAll = a.getBoolean(0, true)
        } finally {
            a.recycle()
        }

        (binding.extraView as TextView).setDebouncedClickListener(600L) {
            showPopup()
        }
    }

    /**
     * Only overwrites the visible text when nothing is selected, so a label change does not hide a
     * current selection.
     */
    private fun setSpinnerPlaceHolder(spinnerPlaceHolder: String) {
        this.spinnerPlaceHolder = spinnerPlaceHolder
        if (selectedItems.isEmpty()) {
            setText(spinnerPlaceHolder)
        }
    }

    private fun getAdapter() = adapter.value

    fun setLabels(spinnerPlaceHolder: String, chooseAllText: String, chosenAllText: String) {
        setSpinnerPlaceHolder(spinnerPlaceHolder)
        hasChooseAll = true
        this.chooseAllText = chooseAllText
        this.chosenAllText = chosenAllText
    }

    /**
     * Builds a fresh popup on each call but reuses the single adapter, so its selection carries
     * over between openings. The yOff value lifts the popup by 2 dp: at density 3.0 that is -6 px.
     */
    fun showPopup() {
        val popBinding = SpinnerContentBinding.inflate(LayoutInflater.from(context))
        popBinding.list.adapter = getAdapter()
        val yOff = -TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            context.resources.displayMetrics,
        ).toInt()
        val popup = PopupWindow(popBinding.root, (binding.extraView as TextView).width, WindowManager.LayoutParams.WRAP_CONTENT, true).apply {
            animationStyle = R.style.PopupWindowAnimation
            // A non-null background together with isOutsideTouchable lets a tap outside close the
            // focusable popup.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        popup.showAsDropDown(binding.extraView as TextView, 0, yOff)
    }

    /** The store stock screen's form: [originalItems] as the data, with [selectedItems] chosen. */
    fun setData(selectedItems: List<SpinnerItem>, originalItems: List<SpinnerItem>) {
        // Must run first, because the one-argument overload clears both selections and resets the
        // text, which the following lines then overwrite.
        setData(originalItems)
        this.selectedItems = LinkedHashSet(selectedItems)
        // Keeps the adapter's selection in step with the view's set.
        getAdapter().selectedItems.addAll(selectedItems)
        // An empty list leaves the placeholder that setData already put in place.
        if (selectedItems.isNotEmpty()) setText(selectedItems.joinToString(", ") { it.text })
    }

    /**
     * Replaces the data and drops any earlier selection in both the view and the adapter.
     */
    fun setData(data: List<SpinnerItem>) {
        this.data = data
        selectedItems = linkedSetOf()
        getAdapter().selectedItems.clear()
        // Prepends the "choose all" option when enabled and there is something to choose
        val items = data.takeIf { hasChooseAll }?.takeIf { it.isNotEmpty() }?.let { items ->
            items.toMutableList().apply {
                add(
                    0,
                    SpinnerItem(
                        ALL_OPTION_ID,
                        chooseAllText,
                    ),
                )
            }
        } ?: data

        getAdapter().apply {
            setItems(items)
        }
        setText(spinnerPlaceHolder)
    }

    private fun setText(text: String?) {
        with(binding.extraView as TextView) {
            this.text = text
            setTextColor(
                this@LcwMultipleSelectionSpinnerView.context.getColor(
                    if (text == spinnerPlaceHolder) R.color.lcw_6C6C6C else R.color.lcwNewBlack,
                ),
            )
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Any item with this id is treated as the choose-all entry by updateSelection.
         */
        private const val ALL_OPTION_ID = "-99"

        /** The same update, under the name the merged lambda (app.callbacks.DispatchLambda 26) calls. */
        fun applySelection(spinnerView: LcwMultipleSelectionSpinnerView, items: List<*>) =
            updateSelection(spinnerView, items.filterIsInstance<SpinnerItem>())

        /**
         * For example, items [choose-all, A, B] store {A, B} and show chosenAllText, [A, B] shows
         * "A, B", and an empty list shows the placeholder. The listener still receives the raw
         * list, including any choose-all entry.
         */
        private fun updateSelection(
            spinnerView: LcwMultipleSelectionSpinnerView,
            items: List<SpinnerItem>,
        ) {
            spinnerView.selectedItems = items.filter { spinnerItem ->
                spinnerItem.id != ALL_OPTION_ID
            }.toSet()
            spinnerView.setText(
                if (items.isEmpty()) {
                    spinnerView.spinnerPlaceHolder
                } else if (items.any { it.id == ALL_OPTION_ID }) {
                    spinnerView.chosenAllText
                } else {
                    items.joinToString(", ") { it.text }
                },
            )

            spinnerView.onSelectionChanged(items)
        }
    }
}
