// Stand-in for a focus listener of the Material library under the shrinker's name, as the comment
// field that app.masterpass.otp.DispatchingSupplier (kind 13) builds uses it (kind 3): the soft
// keyboard is shown while the field has focus and hidden when it loses it.
@file:Suppress("ClassName")

package com.google.android.material.datepicker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class c_2(private val field: View, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val keyboard = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        if (hasFocus) keyboard.showSoftInput(field, 0) else keyboard.hideSoftInputFromWindow(field.windowToken, 0)
    }
}
