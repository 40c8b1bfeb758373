// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

/** A check box (the agreement's tick on MasterPass's pages); a lifted touch turns it over. */
class MPCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    companion object {
        /** The box's touch handling: the touch is the box's own, and lifting it toggles the box. */
        @JvmStatic
        fun handleTouch(box: MPCheckBox, view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) box.toggle()
            return true
        }
    }
}
