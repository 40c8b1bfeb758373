package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.checkout.returns.IbanBottomSheetBinder
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of the add-new-IBAN sheet (layout/fragment_add_new_iban_bottom_sheet.xml), as
 * IbanBottomSheetBinder builds it. The sheet reads the save button as saveButton, the cancel icon
 * as closeButton and the title as titleText.
 */
class FragmentAddNewIbanBottomSheetBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val btSave: LcwButtonPrimary,
    @JvmField val rvBankAccount: LcwRecyclerView,
    @JvmField val sdGetPageRule: LcwSlideDownMessageView,
    @JvmField val tvBottomSheetTitle: LcwTextView,
    @JvmField val tvCancel: LcwImageView,
) : ViewBinding {
    val saveButton: LcwButtonPrimary get() = btSave
    val closeButton: LcwImageView get() = tvCancel
    val titleText: LcwTextView get() = tvBottomSheetTitle

    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAddNewIbanBottomSheetBinding = IbanBottomSheetBinder.BIND_FUNCTION(view)
    }
}
