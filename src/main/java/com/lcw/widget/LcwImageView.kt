/*
 * An AppCompatImageView that reads an accessibility type from XML. It adds "başlık" for Heading or
 * "buton" for Button to the end of its content description.
 */
package com.lcw.widget

import app.decoration.AccessibilityType
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.withStyledAttributes
import widgets.WidgetStyleables

open class LcwImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    var accessibilityType: AccessibilityType = AccessibilityType.None
        set(value) {
            field = value
            updateContentDescription()
        }

    private fun updateContentDescription() {
        // Each call appends to the description that is already there. A null description with
        // Button yields " buton", and None only turns null into "".
        contentDescription = when(accessibilityType) {
            AccessibilityType.Heading -> "${contentDescription ?: ""} başlık"
            AccessibilityType.Button -> "${contentDescription ?: ""} buton"
            AccessibilityType.None -> contentDescription ?: ""
        }
    }

    init {
        // The setter also refreshes the content description.
        context.withStyledAttributes(attrs, WidgetStyleables.ACCESSIBILITY) {
            // Index 0 of ACCESSIBILITY. If it is unset, 2 goes to findById.
            val typeId = getInt(0, 2)
            this@LcwImageView.accessibilityType = AccessibilityType.findById(typeId)
        }
    }

}
