package ui.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog that shows a spinning progress indicator while the screen loads; it can't be cancelled. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
