package com.belrator.android.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/item_spinner_choice_multiple.xml: one row of the multiple-choice spinner's list. */
class ItemSpinnerChoiceMultipleBinding(
    private val rootView: LcwConstraintLayout,
    val cbItem: LcwCheckBox,
    val tvItem: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemSpinnerChoiceMultipleBinding(
            view as LcwConstraintLayout,
            view.findViewById(R.id.cbItem) ?: missing(view, R.id.cbItem),
            view.findViewById(R.id.tvItem) ?: missing(view, R.id.tvItem),
        )

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
