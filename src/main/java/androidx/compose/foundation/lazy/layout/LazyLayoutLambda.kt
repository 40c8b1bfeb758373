package androidx.compose.foundation.lazy.layout

import android.view.View
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwPasswordEditText

/**
 * A form field's focus listener, as the shrinker merged these lambdas into one class: [kind] names the
 * field [input] is on the screen [fragment]. Kind 14 is the login screen's e-mail field, kind 15 its
 * password field: leaving the field checks what was typed with the field's validator.
 */
class LazyLayoutLambda(
    private val kind: Int,
    @Suppress("unused") private val fragment: Any,
    private val input: View,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) return
        when (kind) {
            14 -> (input as LcwEmailEditText).let { it.validate(it.text) }
            15 -> (input as LcwPasswordEditText).let { it.validate(it.text) }
        }
    }
}
