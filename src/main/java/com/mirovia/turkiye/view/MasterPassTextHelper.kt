/*
 * Reads an MPText's raw text and sets its text, nothing more.
 */
package com.mirovia.turkiye.view

class MasterPassTextHelper {
    fun getText(editText: MPText): String {
        return editText.rawText()
    }

    fun setText(editText: MPText, s: String?) {
        editText.setText(s)
    }
}
