// Part of the stand-in for the Peltedor stories SDK's cart sheet (outside code, not served; see
// stubs/app/tabs/CartItemView.kt): the text style that a cart row's variant line is drawn in.
package app.text

import android.graphics.Color
import android.graphics.Typeface

class TextStyleSpec(
    val textColor: Int = Color.BLACK,
    val typeface: Typeface? = null,
)
