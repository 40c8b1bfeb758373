package extensions

import android.view.View
import android.widget.TextView
import app.text.spans.SpanUtils
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import views.ViewLookup

/** The view with [id] among the descendants of [root]'s children, as view binding finds it. */
fun findChildViewById(id: Int, root: View?): View? = ViewLookup.findChildViewById(id, root)

/** Sets the text with its parts clickable (and bold where asked); see [SpanUtils.applyPartSpans]. */
fun TextView.applyPartSpans(uiModel: SpannableTextUiModel2) = with(SpanUtils) { applyPartSpans(uiModel) }
