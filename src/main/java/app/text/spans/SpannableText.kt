package app.text.spans

import android.widget.TextView
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2

/** The text with its one link part calling [callback]; see [SpanUtils.applyLinkSpan]. */
fun TextView.setSpannableText(uiModel: SpannableTextUiModel, callback: () -> Unit) =
    with(SpanUtils) { applyLinkSpan(uiModel, callback) }

/** The text with its parts styled; see [SpanUtils.applyPartSpans]. */
fun TextView.setSpannableText(uiModel: SpannableTextUiModel2) = with(SpanUtils) { applyPartSpans(uiModel) }
