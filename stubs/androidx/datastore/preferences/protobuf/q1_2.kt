// The shrinker's name for an outlined app helper (r_2, OrderReturnAdapter, the size adapters call it):
// colours a view from a colour resource: a text's colour, an image's tint, any other view's
// background tint; and the Facebook SDK's reflective lookups (g, j) and call (m) of the billing library.
package androidx.datastore.preferences.protobuf

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object q1_2 {
    @JvmStatic
    fun p(colorRes: Int, view: View) {
        val colors = ColorStateList.valueOf(view.context.getColor(colorRes))
        when (view) {
            is TextView -> view.setTextColor(colors)
            is ImageView -> view.imageTintList = colors
            else -> view.backgroundTintList = colors
        }
    }

    /** Sets [view]'s background (the shrinker's copy of ViewCompat.setBackground). */
    @JvmStatic
    fun q(view: View, background: Drawable?) {
        view.background = background
    }

    /** The class named [name]; null when it is not on the class path (no billing library is). */
    @JvmStatic
    fun g(name: String): Class<*>? =
        try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }

    /** The public method [name] of [clazz] taking [parameterTypes]; null when it has none. */
    @JvmStatic
    fun j(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? =
        try {
            clazz.getMethod(name, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        }

    /** Calls [method] on [receiver] (cast to [clazz]; none for a static method); null when the call fails. */
    @JvmStatic
    fun m(method: Method, clazz: Class<*>, receiver: kotlin.Any?, vararg args: kotlin.Any?): kotlin.Any? =
        try {
            method.invoke(if (receiver == null) null else clazz.cast(receiver), *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }

    /**
     * Coil's compose image (a renderer, not rebuilt): the stand-in composer has no canvas to draw
     * into, so it starts the load of [state]'s model through its loader in the composition's context.
     */
    @JvmStatic
    fun a(
        state: imagemodel.ImageModel,
        modifier: androidx.compose.ui.Modifier,
        transform: (coil3.compose.AsyncImagePainter.State) -> coil3.compose.AsyncImagePainter.State,
        alignment: androidx.compose.ui.Alignment,
        contentScale: androidx.compose.ui.layout.ContentScale,
        composer: androidx.compose.runtime.u_2,
        changed: Int,
        defaults: Int
    ) {
        val context = composer.j(androidx.compose.ui.platform.LocalContext) as? android.content.Context ?: return
        state.imageLoader?.enqueue(coil3.request.ImageRequest.Builder(context).data(state.model).build())
    }
}
