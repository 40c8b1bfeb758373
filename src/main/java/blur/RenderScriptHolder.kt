/*
 * Holds the RenderScript context, an 8-bit RGBA blur intrinsic and a reusable output allocation
 * for BlurView.blur. Both script objects are created lazily on first access, and the -1 cached
 * dimensions force the first allocation.
 */
package blur

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RenderScriptHolder(context: Context) {

    // Renderscript Components
    val renderScript: RenderScript by lazy {
        RenderScript.create(context)
    }

    val blurScript: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(
            renderScript,
            Element.U8_4(renderScript)
        ) //RGBA, 8 bits per channel
    }

    var outputAllocation: Allocation? = null
    var cachedWidth: Int = -1
    var cachedHeight: Int = -1
}
