// Stand-ins for Compose foundation's text selection helpers under the shrinker's names (the served
// Compose version has none): a selection's text classification session for the context's package,
// made for an editable or a static text (app.checkout.orderlist.MultiStepSuspendLambda kind 10).
package app.address

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassifier

/** Which widget the selected text stands in. */
enum class TextInputType { EDIT_TEXT, STATIC_TEXT }

class TextClassificationHelper(@JvmField val context: Context, @JvmField val inputType: TextInputType) {
    /** The session made for this selection, once made. */
    @JvmField var session: TextClassifier? = null
}

object TextClassifierUtils {
    /** Nothing to set up before a session request on this platform. */
    @JvmStatic
    fun init() {}

    @JvmStatic
    fun newSessionRequest(packageName: String, widgetType: String): TextClassificationContext.Builder =
        TextClassificationContext.Builder(packageName, widgetType)
}
