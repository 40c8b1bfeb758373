/*
 * Inflates a membership-advantages layout and binds it. bindTexts then fills one plain title text
 * and two texts where a separate localized part string is applied as a span inside a longer
 * localized string.
 */
package com.lcw.feature.view.memberAdvantage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.view.binding.BottomSheetBinding
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import extensions.applyPartSpans
import app.locale.LocalizedStrings

class MemberShipAdvantages @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs) {

    private val binding: BottomSheetBinding

    init {
        // Inflated without attaching and then added by hand, so the inflated root itself is the
        // view passed to bind.
        val binder = LayoutInflater.from(context)
            .inflate(R.layout.layout_membership_advantages, this, false)
        addView(binder)
        binding = BottomSheetBinding.bind(binder)
    }

    /**
     * Each call reads the strings afresh from stringResourceManager and overwrites all three
     * texts.
     */
    fun bindTexts(
        stringResourceManager: LocalizedStrings,
    ) = with(binding) {
        (sheetContainer as LcwTextView).text =
            stringResourceManager.getString(R.string.whyBecomeMember)

        (stickyContainer as LcwTextView).applyPartSpans(
            SpannableTextUiModel2(
                stringResourceManager.getString(R.string.firstOrderFreeShipping),
                listOf(SpannablePartTextUiModel(stringResourceManager.getString(R.string.firstOrderFreeShippingBoldPart))),
            ),
        )

        (bottomSheet as LcwTextView).applyPartSpans(
            SpannableTextUiModel2(
                stringResourceManager.getString(R.string.ableToCashOnDelivery),
                listOf(SpannablePartTextUiModel(stringResourceManager.getString(R.string.ableToCashOnDeliveryBoldPart))),
            ),
        )
    }
}
