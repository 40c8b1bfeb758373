/*
 * Builds a screen header from a back icon, a title and an end icon, arranged by a HeaderType. The
 * constructor reads the type from XML and applies it through setHeaderType. Screens then fill the
 * title and click actions through setHeaderContent, setup, updateData or setTitle. Each of those
 * title setters also copies the text into the content description and marks the title as an
 * accessibility heading.
 */
package com.lcw.feature.view.header

import app.decoration.AccessibilityType
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import com.belrator.android.databinding.ViewHeaderComponentBinding
import header.HeaderType
import typeface.font
import ui.util.setDebouncedClickListener

class HeaderComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0) {
    private val binding = ViewHeaderComponentBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderComponentView)
        try {
            // The first styleable attribute indexes HeaderType.entries, with 0 as the default; an
            // out-of-range value throws before anything else in the block runs, and recycle still
            // happens in finally.
            val headerType = HeaderType.entries[typedArray.getInt(0, 0)]
            // Preview only: shows the XML title and swaps in the new icons for the types that use
            // them, so the layout editor resembles runtime.
            if (isInEditMode) {
                binding.tvHeaderTitle.text = typedArray.getString(1)
                if (headerType == HeaderType.SEARCH || headerType == HeaderType.NEW_SEARCH) {
                    binding.ivEnd.setImageResource(R.drawable.ic_new_search)
                }
                if (headerType == HeaderType.NEW_SEARCH || headerType == HeaderType.NEW_BACK) {
                    binding.ivBack.setImageResource(R.drawable.ic_common_back_new)
                }
            }
            // Runs at runtime and in preview alike, after any preview setup, so view visibility
            // always follows the attribute.
            setHeaderType(headerType)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Listeners default to no-op lambdas, so leaving one out replaces an earlier click action with
     * nothing, and null descriptions clear any earlier ones.
     */
    fun setHeaderContent(
        headerTitle: String,
        onBackClickListener: () -> Unit = {},
        onEndIconClickListener: () -> Unit = {},
        showDivider: Boolean = true,
        backContentDescription: String? = null,
        endContentDescription: String? = null,
    ) {
        binding.ivEnd.setDebouncedClickListener(600L) { onEndIconClickListener() }
        binding.ivBack.setDebouncedClickListener(600L) { onBackClickListener() }
        binding.ivBack.contentDescription = backContentDescription
        binding.ivEnd.contentDescription = endContentDescription
        binding.tvHeaderTitle.text = headerTitle
        binding.tvHeaderTitle.contentDescription = headerTitle
        binding.tvHeaderTitle.accessibilityType = AccessibilityType.Heading
        binding.divider.isVisible = showDivider
    }

    /** Shows the header data a screen hands over. */
    fun updateData(data: HeaderComponentDto) = setTitle(data.title)

    /** The account screen's form: a title and whether the end (search) icon shows. */
    fun setup(drawerTitle: String, shouldSearchIconVisible: Boolean) {
        setTitle(drawerTitle)
        // Only the end icon's visibility changes here; its click action stays whatever was set
        // before.
        binding.ivEnd.isVisible = shouldSearchIconVisible
    }

    /** The title, and what the back button does (the order return screen's form). */
    fun setup(drawerTitle: String, onBackClickListener: () -> Any?) {
        setTitle(drawerTitle)
        binding.ivBack.setDebouncedClickListener(600L) { onBackClickListener() }
    }

    fun setTitle(title: String) {
        binding.tvHeaderTitle.text = title
        binding.tvHeaderTitle.contentDescription = title
        binding.tvHeaderTitle.accessibilityType = AccessibilityType.Heading
    }

    /**
     * Each branch sets only the views it names: NEW_SEARCH and NEW_BACK_AND_SEARCH leave the
     * title's visibility as it was, so calling this after another type keeps that type's title
     * state. The drawables swapped by the NEW_* branches are never restored by any branch, so
     * switching back to BACK keeps the new icons.
     */
    fun setHeaderType(headerType: HeaderType) = with(binding) {
        when (headerType) {
            HeaderType.CANCEL_DIMISS -> {
                tvHeaderTitle.isGone = true
                ivBack.isGone = true
                ivEnd.isVisible = true
            }
            HeaderType.BACK -> {
                tvHeaderTitle.isVisible = true
                ivBack.isVisible = true
                ivEnd.isGone = true
            }
            HeaderType.TITLE_ONLY -> {
                tvHeaderTitle.isVisible = true
                ivBack.isGone = true
                ivEnd.isGone = true
            }
            HeaderType.SEARCH -> {
                tvHeaderTitle.isVisible = true
                ivBack.isGone = true
                ivEnd.isVisible = true
            }
            HeaderType.NEW_SEARCH -> {
                ivBack.isVisible = true
                ivEnd.isVisible = true
                ivEnd.setImageResource(R.drawable.ic_new_search)
            }
            HeaderType.NEW_BACK -> {
                tvHeaderTitle.isVisible = true
                ivBack.isVisible = true
                ivEnd.isGone = true
                ivBack.setImageResource(R.drawable.ic_common_back_new)
            }
            HeaderType.NEW_BACK_AND_SEARCH ->  {
                ivBack.isVisible = true
                ivEnd.isVisible = true
                ivBack.setImageResource(R.drawable.ic_common_back_new)
                ivEnd.setImageResource(R.drawable.ic_new_search)
            }
            HeaderType.TITLE_LETTER -> {
                tvHeaderTitle.isVisible = true
                ivBack.isGone = true
                ivEnd.isVisible = true
                // Changes the title's font as well as visibility; no other branch resets the font.
                tvHeaderTitle.font(R.font.nunito_regular, 0)
            }
        }
    }

    companion object {
        /** The style attribute its constructor passes, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        const val DEFAULT_FLAGS = 0
    }
}
