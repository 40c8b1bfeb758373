/*
 * Inflates a fixed layout into a RelativeLayout, and holds an optional FocusView reference that
 * starts as null.
 */
package com.belrator.android.ui.component.detectedproductview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.belrator.android.R

class DetectedProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    var focusView: FocusView?=null

    init {

        val mInflater = LayoutInflater.from(context)
        // Passing this as the parent with attachToRoot true adds the inflated views straight into
        // this layout as its children.
        mInflater.inflate(R.layout.view_detected_product, this, true)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}
