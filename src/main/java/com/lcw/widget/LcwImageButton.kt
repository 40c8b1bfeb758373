/*
 * An AppCompatImageButton that uses the platform imageButtonStyle as its default style. It adds
 * nothing else.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

open class LcwImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    AppCompatImageButton(context, attrs, android.R.attr.imageButtonStyle) {

}
