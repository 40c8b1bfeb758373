package app.ui.extension

import android.content.Context
import android.widget.Toast

/** Shows [message] briefly over the current screen. */
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
