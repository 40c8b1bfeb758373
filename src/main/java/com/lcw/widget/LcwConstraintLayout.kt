/*
 * A ConstraintLayout that reads an accessibility type from XML and appends a spoken role word to
 * its content description: "başlık" for Heading, "buton" for Button.
 */
package com.lcw.widget

import app.decoration.AccessibilityType
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import widgets.WidgetStyleables

open class LcwConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, 0) {

    var accessibilityType: AccessibilityType = AccessibilityType.None
        set(value) {
            field = value
            updateContentDescription()
        }

    private fun updateContentDescription() {
        // Each call appends to the current description. With a null description and Heading, the
        // result is " başlık" with a leading space. None only turns null into "".
        contentDescription = when(accessibilityType) {
            AccessibilityType.Heading -> "${contentDescription ?: ""} başlık"
            AccessibilityType.Button -> "${contentDescription ?: ""} buton"
            AccessibilityType.None -> contentDescription ?: ""
        }
    }

    init {
        // The setter also refreshes the content description.
        context.withStyledAttributes(attrs, WidgetStyleables.ACCESSIBILITY) {
            // Index 0 of ACCESSIBILITY. When it is unset, 2 is passed to findById.
            val typeId = getInt(0, 2)
            this@LcwConstraintLayout.accessibilityType = AccessibilityType.findById(typeId)
        }
    }

}
