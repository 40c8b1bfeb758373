// Part of the stand-in for the Peltedor stories SDK (see ../../EnumDeserializer.kt): the card the
// SDK's views round a group's cover with (androidx's CardView).
package com.fentavio.peltedor.util.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

open class STRCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs)
