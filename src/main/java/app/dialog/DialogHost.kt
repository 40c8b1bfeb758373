package app.dialog

import android.app.Dialog
import android.content.Context

/** A dialog that its close button dismisses, in the theme its opener gives (the stories' sponsored sheet's). */
open class DialogHost(context: Context, themeResId: Int = 0) : Dialog(context, themeResId)
