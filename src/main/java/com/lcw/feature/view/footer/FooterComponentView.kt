/*
 * Wraps one footer button in a constraint layout whose visibility is fixed by an XML attribute at
 * inflation. Screens then call setTextAndClick to fill the text and click action, while the
 * enabled and error states are forwarded to the button rather than kept by the layout.
 */
package com.lcw.feature.view.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import com.belrator.android.databinding.ViewFooterComponentBinding
import footer.FooterType
import ui.util.setDebouncedClickListener

class FooterComponentView(
    context: Context,
    attrs: AttributeSet?,
) : LcwConstraintLayout(context, attrs, 0) {

    private val binding = ViewFooterComponentBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FooterComponentView)
        try {
            if (isInEditMode) {
                binding.btFooter.text = typedArray.getString(1)
            }
            // The first styleable attribute is an index into FooterType.entries, defaulting to 0;
            // a value at or past the entry count throws IndexOutOfBoundsException, and recycle
            // still runs in finally.
            when (FooterType.entries[typedArray.getInt(0, 0)]) {
                FooterType.SINGLE -> {
                    binding.btFooter.visibility = View.GONE
                }

                FooterType.DOUBLE -> {
                    binding.btFooter.visibility = View.VISIBLE
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun setTextAndClick(text: String, onClick: () -> Unit) {
        binding.btFooter.text = text
        binding.btFooter.contentDescription = text
        // Each call replaces the earlier listener, so only the latest onClick runs.
        binding.btFooter.setDebouncedClickListener(600L) { onClick() }
    }

    /**
     * The button's enabled state is reported and set, not the container's.
     */
    override fun isEnabled(): Boolean {
        return binding.btFooter.isEnabled
    }

    override fun setEnabled(mEnabled: Boolean) {
        binding.btFooter.isEnabled = mEnabled
    }

    fun setError(isError: Boolean) = binding.btFooter.setError(isError)

    companion object {
        /** The style attribute its constructor passes, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        const val DEFAULT_FLAGS = 0
    }
}
