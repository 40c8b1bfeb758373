package com.lcw.feature.view.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belrator.android.R
import com.lcw.widget.LcwEditText
import kotlinx.coroutines.flow.Flow

/**
 * The search field of a list sheet (the location selection sheet): its text field ([textView],
 * id etFilter) and the field's text after each change ([textChanges]).
 */
class SearchComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val textView = LcwEditText(context, null).apply { id = R.id.etFilter }

    val textChanges: Flow<CharSequence?> get() = textView.afterTextChangeFlow()

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
    }
}
