/*
 * A single-choice dropdown built on a platform Spinner that stays behind a TextView label. Tapping
 * the label calls showDropdown, which clicks the Spinner. The adapter created whenever dataSet is
 * assigned reports each pick, and the pick updates selectedItem and then calls
 * onItemSelectedListener. A second TextView carries errorText; updateErrorState shows it when
 * nothing is selected, and isValid requires both that it is hidden and that an item is selected.
 */
package com.lcw.feature.view.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.e_2
import ui.util.setDebouncedClickListener
import com.belrator.android.R
import app.view.binding.BottomSheetBinding
import app.spinner.SpinnerItem
import views.ViewLookup

class LcwSpinnerView(
    context: Context,
    attrs: AttributeSet?,
) : com.lcw.widget.LcwConstraintLayout(context, attrs, 0) {
    /**
     * Stays false while the error view is visible, even after an item is picked, until hideError
     * or updateErrorState hides that view.
     */
    fun isValid(): Boolean = (binding.sheetContainer.visibility != View.VISIBLE) && selectedItem != null

    /** holds the selected value from the [Spinner] view  */
    var selectedItem: SpinnerItem? = null

    val binding: BottomSheetBinding

    var onClickListener = {}

    var onShowDialogListener = {}

    var onItemSelectedListener: (SpinnerItem?) -> Unit = { }

    /**
     * Each assignment builds a new adapter over the new list; selectedItem is left as it was.
     */
    var dataSet: List<SpinnerItem> = listOf()
        set(value) {
            field = value
            (binding.bottomSheet as Spinner).adapter = e_2(
                context,
                field,
                { event ->
                    when (event) {
                        is ViewEvent.Selected -> {
                            // Set before the listener runs, so the listener already sees the new
                            // value through selectedItem.
                            selectedItem = event.item
                            onItemSelectedListener(event.item)
                        }

                        is ViewEvent.HideDropdown -> {
                            // Spinner has no public call to close its popup; its detach callback dismisses it.
                            Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
                                .apply { isAccessible = true }
                                .invoke(binding.bottomSheet)
                        }
                    }
                },
            )
        }

    var errorText: String = ""
        set(value) {
            (binding.sheetContainer as TextView).text = value
            // The content description mirrors the text, so accessibility services read the same
            // error.
            binding.sheetContainer.contentDescription = value
            field = value
        }
    var spinnerPlaceHolder: String = ""
        set(value) {
            (binding.stickyContainer as TextView).text = value
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lcw_spinner, this)
        // Each child lookup uses !!, so a layout without one of these ids fails here during
        // construction.
        binding = BottomSheetBinding(
            this,
            ViewLookup.findChildViewById(R.id.spinner, this)!!,
            ViewLookup.findChildViewById(R.id.tvError, this)!!,
            ViewLookup.findChildViewById(R.id.tvSpinner, this)!!,
            9,
        )

        val a = context.obtainStyledAttributes(attrs, R.styleable.LcwSpinner)
        try {
            if (isInEditMode) {
                (binding.stickyContainer as TextView).text = a.getString(1)
            }

            binding.stickyContainer.setDebouncedClickListener(600L) { showDropdown() }
        } finally {
            a.recycle()
        }
    }

    /**
     * Puts the placeholder back in the hint colour and clears selectedItem. It does not call
     * onItemSelectedListener or move the Spinner's own position.
     */
    fun clearSelection() {
        (binding.stickyContainer as TextView).text = spinnerPlaceHolder
        (binding.stickyContainer as TextView).setTextColor(
            context.getColor(
                R.color.edittext_hint_color,
            ),
        )
        selectedItem = null
    }

    /**
     * The order is fixed: onShowDialogListener runs before the Spinner is clicked, and
     * onClickListener runs after.
     */
    fun showDropdown() {
        onShowDialogListener()
        binding.bottomSheet.performClick()
        onClickListener()
    }

    /** Hides the error view, as the card form does once a value is picked. */
    fun hideError() {
        binding.stickyContainer.background = context.getDrawable(R.drawable.bg_edittext)
        binding.sheetContainer.visibility = View.INVISIBLE
    }

    /**
     * Show or hide error view
     */
    fun updateErrorState() {
        if (selectedItem == null) {
            binding.sheetContainer.visibility = View.VISIBLE
            binding.stickyContainer.background = context.getDrawable(R.drawable.bg_edittext_error)
        } else {
            binding.stickyContainer.background = context.getDrawable(R.drawable.bg_edittext)
            binding.sheetContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * The four-argument listener the card form sets: the previous index and item, then the new
     * ones (an index is -1 for no item). It replaces onItemSelectedListener.
     */
    fun setOnItemSelectedListener(listener: (Int, SpinnerItem?, Int, SpinnerItem?) -> Unit) {
        // Captured once, at the moment the listener is installed, and advanced after each call.
        // For example, with dataSet [A, B] and A already selected, picking B calls listener(0, A,
        // 1, B).
        var previous = selectedItem
        onItemSelectedListener = { item ->
            listener(dataSet.indexOf(previous), previous, dataSet.indexOf(item), item)
            previous = item
        }
    }

    /**
     * A placeholder made only of whitespace counts as blank and is replaced.
     */
    fun setPlaceHolderIfBlank(value: String) {
        if (spinnerPlaceHolder.isBlank()) {
            spinnerPlaceHolder = value
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
