/*
 * Spinner whose setSelection overloads call the item-selected listener directly whenever the
 * requested position matches the selection after super runs, so choosing the current item again
 * still notifies.
 */
package com.belrator.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class SISpinner(context: Context, attrs: AttributeSet?) : Spinner(context, attrs) {

    override fun setSelection(position: Int, animate: Boolean) {
        super.setSelection(position, animate)
        val sameSelected = position == selectedItemPosition
        if (sameSelected) {
            // A listener must be set before this is called, since it is dereferenced with !!.
            onItemSelectedListener!!.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // Only this overload tags the view with the string "isSelected".
        setTag("isSelected")
        val sameSelected = position == selectedItemPosition
        if (sameSelected) {
            onItemSelectedListener!!.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }

}
