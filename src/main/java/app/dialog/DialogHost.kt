package app.dialog

import android.app.Dialog
import android.content.Context

/** A dialog that its close button dismisses. */
open class DialogHost(context: Context) : Dialog(context)
