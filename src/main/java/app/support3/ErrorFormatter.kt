package app.support3

import com.mirovia.turkiye.enums.MPError

/** The message a MasterPass error is logged and reported with: its name, then the detail. */
object ErrorFormatter {
    @JvmStatic
    fun format(error: MPError, detail: String): String = "${error.name}: $detail"
}
