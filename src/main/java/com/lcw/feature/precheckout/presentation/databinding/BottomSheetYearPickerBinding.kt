package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/bottom_sheet_year_picker.xml: the year list of YearPickerFragment. */
class BottomSheetYearPickerBinding(
    private val rootView: View,
    @JvmField val recyclerYear: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = BottomSheetYearPickerBinding(view, view.requiredView(R.id.recyclerYear))
    }
}
