package app.common

import android.app.Dialog
import android.content.Context

/** A dialog that its close button cancels, as a tap outside it would. */
open class CancelableDialog(context: Context) : Dialog(context)
