/*
 * A TextInputLayout subclass with no added behaviour that uses the Material textInputStyle theme
 * attribute as its default style.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

open class LcwTextInputLayout @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null
) : TextInputLayout(context, attrs, R.attr.textInputStyle)
