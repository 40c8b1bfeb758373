/*
 * Inflates a one-text layout, requires its text view, and shows the caller's QR-code text in it
 * through setupView.
 */
package com.lcw.feature.view.qrcode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import extensions.findChildViewById
import app.binding.ItemRuleBinding

class ShowQRCodeComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs) {

    private val binding: ItemRuleBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_show_qrcode_component, this)
        val tvShowQrCode = findChildViewById(R.id.tvShowQrCode, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvShowQrCode))
        binding = ItemRuleBinding(21, this, tvShowQrCode)
    }

    /**
     * Overwrites the text on each call; nothing else in the view changes.
     */
    fun setupView(
        qrText: String,
    ) {
        (binding.extraView as LcwTextView).text = qrText
    }
}
