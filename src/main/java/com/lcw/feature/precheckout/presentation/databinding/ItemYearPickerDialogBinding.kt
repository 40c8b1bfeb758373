package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/item_year_picker_dialog.xml: one year of the year picker. */
class ItemYearPickerDialogBinding(
    private val rootView: View,
    @JvmField val textViewYear: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemYearPickerDialogBinding =
            bind(inflater.inflate(R.layout.item_year_picker_dialog, parent, attachToParent))

        @JvmStatic
        fun bind(view: View) = ItemYearPickerDialogBinding(view, view.requiredView(R.id.textViewYear))
    }
}
