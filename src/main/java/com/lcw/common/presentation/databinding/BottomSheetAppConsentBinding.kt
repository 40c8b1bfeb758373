package com.lcw.common.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout

/**
 * View binding of layout/bottom_sheet_app_consent.xml (built by app.consent.BottomSheetAppConsentBinder,
 * which checks its fragment container and passes 0 as the variant).
 */
class BottomSheetAppConsentBinding(private val rootView: LcwConstraintLayout, val variant: Int) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
