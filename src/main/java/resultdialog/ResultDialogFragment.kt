package resultdialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog that answers positively or negatively (ResultEvent, r_2's kind 16): the answer's
 * callback gets its payload, then the dialog closes.
 */
class ResultDialogFragment : DialogFragment() {

    var onPositive: ((Any?) -> Unit)? = null

    var onNegative: ((Any?) -> Unit)? = null
}
