package com.lcw.feature.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.uicomponent.edittext.LcwValidateEditText
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_no_stock.xml (the out-of-stock sheet, app.nostock.NoStockFragment),
 * built by NoStockBindingFunction. Its collectors read the views under the shrinker's letters too
 * (b the button, c the e-mail field, d close, e the description, f the info text, g the title).
 */
class FragmentNoStockBinding(
    val etEmail: LcwValidateEditText,
    val btnContinue: LcwButtonPrimary,
    private val rootView: LcwConstraintLayout,
    val ivClose: LcwImageView,
    val tvDescription: LcwTextView,
    val tvLightningInfoText: LcwTextView,
    val tvTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val b: LcwButtonPrimary get() = btnContinue
    val c: LcwValidateEditText get() = etEmail
    val d: LcwImageView get() = ivClose
    val e: LcwTextView get() = tvDescription
    val f: LcwTextView get() = tvLightningInfoText
    val g: LcwTextView get() = tvTitle
}
