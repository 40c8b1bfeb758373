package spans

import android.widget.TextView
import app.text.spans.SpanUtils
import com.lcw.uicomponent.extensions.SpannableTextUiModel

/**
 * [SpanUtils.applyLinkSpan] in the form the product evaluation screen calls: [callback] gets the
 * linked part and its position in the text.
 */
fun applyLinkSpan(view: TextView, uiModel: SpannableTextUiModel, callback: (String, Int) -> Unit) = with(SpanUtils) {
    view.applyLinkSpan(uiModel) { callback(uiModel.partOfText, uiModel.fullText.indexOf(uiModel.partOfText)) }
}
