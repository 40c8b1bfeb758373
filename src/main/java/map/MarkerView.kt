/*
 * Open marker description whose members subclasses may override, except subCaption, which defaults
 * to null.
 */
package map

import android.graphics.Bitmap

open class MarkerView(
    open val position: GeoPoint,
    open val visible: Boolean,
    open val icon: Bitmap?,
    open val caption: String?,
    val subCaption: String? = null
)
