package app.register

import android.os.Bundle
import androidx.core.os.bundleOf

/** The login screen's navigation arguments: where it was opened from, and whether it opens on the terms. */
data class LoginParams(val from: String, val term: Boolean = false) {
    fun toBundle(): Bundle = bundleOf("from" to from, "term" to term)
}
