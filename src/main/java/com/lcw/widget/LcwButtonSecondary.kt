/*
 * An ErrorStateButton whose default style comes from the theme attribute lcwSecondaryButtonStyle.
 * It adds nothing else.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.belrator.android.R
import app.widget.ErrorStateButton

class LcwButtonSecondary @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ErrorStateButton(context, attrs, R.attr.lcwSecondaryButtonStyle)
