/*
 * A CircularProgressIndicator styled by default through circularProgressIndicatorStyle. It adds no
 * behaviour of its own.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.progressindicator.CircularProgressIndicator

open class LcwCircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CircularProgressIndicator(context, attrs, R.attr.circularProgressIndicatorStyle)
