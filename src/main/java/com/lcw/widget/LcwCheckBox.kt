/*
 * A MaterialCheckBox that reads a toggleable flag from XML, sets its start padding to margin_mini
 * and then applies further attributes. Setting error adds state_error to the drawable state for
 * selectors. When toggleable is false, toggle() does nothing, so clicks leave the checked state as
 * it is, while setChecked still works.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import com.belrator.android.R
import viewstyle.applyAttributes
import widgets.WidgetStyleables

class LcwCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialCheckBox(context, attrs, com.google.android.material.R.attr.checkboxStyle) {

    var error: Boolean = false
        set(value) {
            field = value
            // Makes onCreateDrawableState run again so state_error is added or dropped.
            refreshDrawableState()
        }

    private var toggleable: Boolean = true

    init {
        val array = context.obtainStyledAttributes(attrs, WidgetStyleables.LCW_CHECK_BOX)
        try {
            // Index 1 of LCW_CHECK_BOX. When the attribute is unset, the box stays toggleable.
            toggleable = array.getBoolean(1, true)
            setPadding(array.resources.getDimensionPixelSize(R.dimen.margin_mini), paddingTop, paddingRight, paddingBottom)
        } finally {
            array.recycle()
        }
        this.applyAttributes(attrs)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot leaves room for the one state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (error) {
            View.mergeDrawableStates(drawableState, intArrayOf(R.attr.state_error))
        }
        return drawableState
    }

    override fun toggle() {
        if (toggleable) {
            super.toggle()
        }
    }
}
